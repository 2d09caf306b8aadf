/*
 * Writes Android log lines whose tag and prefix come from the calling site, read from the current
 * thread's stack, and offers a String formatter reused per thread. showLog picks the Log method by
 * a numeric level from 1 to 5, matching the v to e fields, and logs only while DEBUG is true. The
 * five tag and message methods log regardless of DEBUG. getAutoJumpLogInfos returns the caller's
 * simple class name as tag, then a class-and-line part, then a method part. format keeps one
 * buffer per thread, so threads never share it.
 */
package tv.danmaku.ijk.media.player;

import android.util.Log;

import java.util.Formatter;

/**
 * Log
 */
public class IjkLog {
    public static boolean DEBUG = true;
    public static int v = 1;
    public static int d = 2;
    public static int i = 3;
    public static int w = 4;
    public static int e = 5;

    /**
     * Levels outside 1 to 5 log nothing. Levels 1, 2 and 5 put the message before the location,
     * while 3 and 4 put it after.
     */
    public static void showLog(int level, String log) {
        String[] autoJumpLogInfos = getAutoJumpLogInfos();

        switch (level) {
            case 1:
                if (DEBUG) Log.v(autoJumpLogInfos[0], log + " : " + autoJumpLogInfos[1] + autoJumpLogInfos[2]);
                break;
            case 2:
                if (DEBUG) Log.d(autoJumpLogInfos[0], log + " : " + autoJumpLogInfos[1] + autoJumpLogInfos[2]);
                break;
            case 3:
                if (DEBUG) Log.i(autoJumpLogInfos[0], autoJumpLogInfos[1] + autoJumpLogInfos[2] + log);
                break;
            case 4:
                if (DEBUG) Log.w(autoJumpLogInfos[0], autoJumpLogInfos[1] + autoJumpLogInfos[2] + log);
                break;
            case 5:
                if (DEBUG) Log.e(autoJumpLogInfos[0], log + " : " + autoJumpLogInfos[1] + autoJumpLogInfos[2]);
                break;
        }
    }

    /**
     * The tag argument is ignored; the tag always comes from the caller's class name.
     */
    public static void v(String tag, String msg) {
        String[] autoJumpLogInfos = getAutoJumpLogInfos();
        Log.v(autoJumpLogInfos[0], autoJumpLogInfos[1] + autoJumpLogInfos[2] + msg);
    }

    public static void d(String tag, String msg) {
        String[] autoJumpLogInfos = getAutoJumpLogInfos();
        Log.d(autoJumpLogInfos[0], autoJumpLogInfos[1] + autoJumpLogInfos[2] + msg);
    }

    public static void i(String tag, String msg) {
        String[] autoJumpLogInfos = getAutoJumpLogInfos();
        Log.i(autoJumpLogInfos[0], autoJumpLogInfos[1] + autoJumpLogInfos[2] + msg);
    }

    public static void w(String tag, String msg) {
        String[] autoJumpLogInfos = getAutoJumpLogInfos();
        Log.w(autoJumpLogInfos[0], autoJumpLogInfos[1] + autoJumpLogInfos[2] + msg);
    }

    public static void e(String tag, String msg) {
        String[] autoJumpLogInfos = getAutoJumpLogInfos();
        Log.e(autoJumpLogInfos[0], autoJumpLogInfos[1] + autoJumpLogInfos[2] + msg);
    }

    private static String[] getAutoJumpLogInfos() {
        String[] infos = new String[]{"", "", ""};
        // Index 4 is read as the code that called showLog or one of v to e, so the frame count
        // between that caller and this method must stay fixed, or a wrong frame is reported.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();

        // With too few frames, all three parts stay empty and the message is logged with an empty
        // tag.
        if (stackTraceElements.length < 5) {
            Log.e("IJKMEDIA", "invalid stack info");
            return infos;
        }
        infos[0] = stackTraceElements[4].getClassName().substring(stackTraceElements[4].getClassName().lastIndexOf(".") + 1);
        infos[1] = "[IJKMEDIA][" + stackTraceElements[4].getClassName() + ".java:" + stackTraceElements[4].getLineNumber() + ",";
        infos[2] = stackTraceElements[4].getMethodName() + "()] ";
        return infos;
    }

    /**
     * initialValue runs lazily the first time each thread calls get, giving every thread its own
     * formatter and buffer.
     */
    private static final ThreadLocal thread_local_formatter = new ThreadLocal() {
        @Override
        protected Object initialValue() {
            return new ReusableFormatter();
        }
    }
            ;
    private static class ReusableFormatter {
        public ReusableFormatter() {
        }

        public String format(String s, Object... args) {
            formatter.format(s, args);
            String ret = builder.toString();
            // Clearing the buffer after each call stops the next result from holding earlier
            // output.
            builder.setLength(0);
            return ret;
        }

        private Formatter formatter;
        private StringBuilder builder = new StringBuilder();
        {
            // The Formatter writes into builder, which is how format reads back the text it just
            // produced.
            formatter = new Formatter(builder);
        }
    }
    public static String format(String s, Object... args) {
        return ((ReusableFormatter)thread_local_formatter.get()).format(s, args);
    }
}
