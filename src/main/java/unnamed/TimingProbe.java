/*
 * Gathers unrelated helper methods that share no state. Each method does one fixed thing: print
 * decoded text, return a new Date, compare clock readings, throw a wrapped exception, or run an
 * empty loop. No method depends on another, so they can be called in any order.
 */
package unnamed;

import java.util.Date;

public class TimingProbe {

    /**
     * The args parameter is ignored here and in every other printMessage method. Each prints a
     * single decoded line.
     */
    public static void printMessageA(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessageC(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessageF(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessageJ(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessageI(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessageL(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessageN(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessageR(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessageT(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessageU(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessagebX(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessagebY(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Takes three clock readings in total, because the else-if condition calls currentTimeMillis
     * again. Example: the first reading is 1000, the second is 1000 (not less), and the third is
     * 1001 (not equal), so the third branch prints even though the first two readings matched. The
     * first branch is reached only if the clock moves backwards between readings.
     */
    public void checkClockDrift() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Each call returns a new Date, so callers may change theirs without affecting each other. The
     * same holds for every getCurrentDate method.
     */
    public Date getCurrentDateD() {
        return new Date();
    }

    /**
     * Uses the same three-reading comparison as checkClockDrift, so a millisecond tick between the
     * second and third reading sends it to the last branch.
     */
    public void checkClockSkew() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date getCurrentDateG() {
        return new Date();
    }

    /**
     * Always throws. The checked Exception is wrapped in a RuntimeException as its cause, so
     * callers need no throws clause. Every throwWrapped method behaves the same way.
     */
    public void throwWrappedH() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateI() {
        return new Date();
    }

    public Date getCurrentDateK() {
        return new Date();
    }

    public void throwWrappedL() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateM() {
        return new Date();
    }

    public Date getCurrentDateN() {
        return new Date();
    }

    public void throwWrappedA() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedB() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedC() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedD() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateE() {
        return new Date();
    }

    public Date getCurrentDateG2() {
        return new Date();
    }

    /**
     * Same three-reading clock comparison as checkClockDrift, with its own decoded messages.
     */
    public void checkTimeHealth() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Same clock comparison again. Which branch prints depends only on how the separate readings
     * fall across millisecond ticks.
     */
    public void checkTimeStatus() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrappedM() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedO() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-reading comparison as the other check methods.
     */
    public void checkTimeTrend() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrappedS() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateK2() {
        return new Date();
    }

    /**
     * Same three-reading comparison as the other check methods.
     */
    public void checkTimeOffset() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date getCurrentDateO() {
        return new Date();
    }

    /**
     * Runs ten empty iterations and has no visible effect, as do spinLoopK and spinLoopQ.
     */
    public void spinLoopF() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoopK() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoopQ() {
        for (int i = 0; i < 10; i++) {}
    }
}
