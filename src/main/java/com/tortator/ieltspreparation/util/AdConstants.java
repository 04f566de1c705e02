package com.tortator.ieltspreparation.util;

/**
 * Sizes of the practice tests.
 */
public class AdConstants {
    /** Questions in one test; each test reads this many consecutive rows of the question table. */
    public static final int questionsPerTest = 10;
    /** Time for one test in milliseconds: five minutes. */
    public static final int testDuration = 5 * 60 * 1000;
    /** Tests listed in each part. */
    public static final int TEST_COUNT = 5;
    /** Day positions that each part owns: part p starts at p x testsPerMode. Equals TEST_COUNT. */
    public static final int testsPerMode = TEST_COUNT;
}
