package com.galrivo.cricket.data;

public class AppConstants {

    /**
     * Gives each word a capital first letter and leaves the rest of the word as it is, e.g.
     * "mumbai indians" becomes "Mumbai Indians". Runs of spaces are kept.
     */
    public static String convertTocapString(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            builder.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = Character.isWhitespace(c);
        }
        return builder.toString();
    }
}
