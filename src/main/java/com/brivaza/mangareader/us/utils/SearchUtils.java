package com.brivaza.mangareader.us.utils;

/**
 * Scores how closely two strings match, ignoring case. The result is in (1, 2] when one contains
 * the other, [0, 1) otherwise, and 1.0 when both are empty. Null input throws.
 */
public class SearchUtils {

    public static double matchTwoString(String sEl, String sPad) {
        sEl = sEl.toLowerCase();
        sPad = sPad.toLowerCase();
        String longerString;
        String smallerString;

        if (sEl.length() >= sPad.length()) {
            longerString = sEl;
            smallerString = sPad;
        }
        else {
            longerString = sPad;
            smallerString = sEl;
        }

        int longerLength = longerString.length();
        // Both strings are empty here; returning early avoids dividing by zero.
        if (longerLength == 0) {
            return 1.0;
        }

        // An empty smaller string is contained at index 0, so it scores 2.0. Example: "One Piece"
        // vs "piece" gives index 4 and length 9, so 1 + 5/9 ≈ 1.56. Earlier matches score higher.
        if (longerString.contains(smallerString)){
            return 1 + ((double) (longerLength - searchPattern(smallerString,longerString)) / (double) longerLength);
        } else {
            // No containment means the distance is at least 1, so this stays below 1. Example:
            // "naruto" vs "boruto" has distance 2, so (6 - 2) / 6 ≈ 0.67.
            return (double) (longerLength - getLevenshteinDistance(longerString, smallerString)) / (double) longerLength;
        }
    }

    // Index of the first occurrence of pattern in str, or 100 when there is none.
    private static int searchPattern(String pattern, String str){
        int patternLength = pattern.length();
        int strLength = str.length();
        int count ;
        // An empty pattern matches at 0. A pattern longer than str skips the loop.
        for(int i = 0; i <= strLength - patternLength; i++){
            count = 0;
            while(count < patternLength && str.charAt(i+count) == pattern.charAt(count)){
                count++;
            }
            if(count == patternLength){
                return i;
            }
        }
        return 100;
    }

    /**
     * Edit distance: the fewest single-character insertions, deletions and substitutions that turn
     * one string into the other.
     */
    private static int getLevenshteinDistance(String X, String Y) {
        if (X == null || Y == null) {
            throw new IllegalArgumentException("Strings must not be null");
        }

        int n = X.length();
        int m = Y.length();

        if (n == 0) {
            return m;
        }
        if (m == 0) {
            return n;
        }

        // Swapping puts the shorter string in X, so the two rows take min(n, m) + 1 ints.
        if (n > m) {
            String tmp = X;
            X = Y;
            Y = tmp;
            n = m;
            m = Y.length();
        }

        int[] p = new int[n + 1];
        int[] d = new int[n + 1];

        // indexes into strings x and y.
        int i;
        int j;

        // scratch variable
        char y_j;

        int cost;

        for (i = 0; i <= n; i++) {
            p[i] = i;
        }

        for (j = 1; j <= m; j++) {
            y_j = Y.charAt(j - 1);
            // Turning an empty prefix of X into j characters of Y costs j insertions.
            d[0] = j;

            for (i = 1; i <= n; i++) {
                cost = X.charAt(i - 1) == y_j ? 0 : 1;
                // minimum of cell to the left+1, to the top+1, diagonally left and up +cost
                d[i] = Math.min(Math.min(d[i - 1] + 1, p[i] + 1), p[i - 1] + cost);
            }

            // copy current distance counts to 'previous row' distance counts
            int[] _d = p;
            p = d;
            d = _d;
        }

        // our last action in the above loop was to switch d and p, so p now
        // actually has the most recent cost counts
        return p[n];
    }
}
