package com.brivaza.mangareader.us.utils;

import java.util.Random;

public class RandomUtils {
    /**
     *
     * @param percent between [0,100]
     */
    public static boolean randomRange(int percent) {
        Random random = new Random();
         // generate a random integer from 1 to 99
        int number = random.nextInt(99) + 1;
        // Each percent point is one chance in 99; 0 never passes.
        return number <= percent;
    }
}
