package lv.elrodex.pool.billiards.cue_club.cue.ball.sport.balls.free;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest { 
    public static final class permission {
        /**
         * The com.cyroren.unity Manifest repeats this exact permission name; keep both identical.
         */
        public static final String C2D_MESSAGE="lv.elrodex.pool.billiards.cue_club.cue.ball.sport.balls.free.permission.C2D_MESSAGE";
    }
}
