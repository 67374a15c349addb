package com.cyroren.unity;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest { 
    public static final class permission {
        /**
         * Uses the app's package, not this one; must match the app's Manifest value.
         */
        public static final String C2D_MESSAGE="lv.elrodex.pool.billiards.cue_club.cue.ball.sport.balls.free.permission.C2D_MESSAGE";
    }
}
