/*
 * Wraps one arbitrary value and converts it to a boolean, a Number or a String according to its
 * runtime type. It also carries three boolean markers, each set by a setter that returns this for
 * chaining. The locked and flag markers are read back only through dispatch, which picks
 * readLocked or readFlag from an arithmetic selector. toString builds its surrounding text with
 * decrypt, a sixteen-round Feistel block routine keyed from the static key table through helper
 * methods that are looked up by reflection and cached. Static sequence counters are shared across
 * all instances and updated by most methods.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class Variant {
    /**
     * These static counters are shared by every instance. Most methods add a constant to one
     * counter and store the sum modulo 128 in another, and several branch on the parity of that
     * sum, so the path a call takes can depend on earlier calls made on any instance.
     */
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    private static int sequenceC = 0;
    private static int sequenceD = 1;
    /**
     * Key table read by decrypt. Each entry is passed through the reflected method t before use.
     * Entries 0 to 15 key the sixteen rounds, and entries 16 and 17 are XORed into the block
     * halves after the last round.
     */
    private static int[] keys = new int[]{
            1456255711,
            -790948776,
            2037508167,
            686070649,
            -1656790334,
            -1349616768,
            1323341106,
            2044307991,
            1813666884,
            -976874485,
            654580098,
            -244659729,
            -949377045,
            809352450,
            648778790,
            -1264523768,
            -492912927,
            -628966321
    };
    /**
     * The wrapped object, possibly null; it is returned by getValue with the same reference and no
     * copy.
     */
    private Object value;
    /**
     * Set to true by lock. Nothing in this class clears it, so it stays true once set.
     */
    private boolean locked;
    private boolean flag;
    private boolean visible;

    /**
     * A null value is accepted: toBoolean gives false, getNumber gives null and toString gives
     * "null".
     */
    public Variant(Object value) {
        this.value = value;
    }

    /**
     * Gives the truth of the wrapped value by type: null is false, a Boolean is returned as is,
     * and each numeric or String branch below applies its own test.
     */
    public final boolean toBoolean() {
        Object value = this.value;
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            int counter = sequenceA + 103;
            sequenceB = counter % 128;
            int parity = counter % 2;
            return (Boolean) this.value;
        }
        if ((value instanceof Integer ? 1 : 0) != 0) {
            int counter = sequenceB + 111;
            sequenceA = counter % 128;
            if (counter % 2 != 0) {
                int number = ((Integer) this.value).intValue();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (number == 0) {
                    return false;
                }
            } else if (((Integer) this.value).intValue() == 0) {
                return false;
            }
            return true;
        }
        // Every non-Long value is handled inside this block; a Long skips it and reaches the
        // nonzero test at the end.
        if ((this.value instanceof Long ? 39 : 87) != 39) {
            Object current = this.value;
            if (current instanceof Double) {
                // A Double is true unless it compares equal to 0.0. Because -0.0 == 0.0, -0.0
                // gives false, while NaN != 0.0 holds, so NaN gives true.
                if (((Double) current).doubleValue() != 0.0) {
                    return true;
                }
                int counter = sequenceA + 63;
                sequenceB = counter % 128;
                if (counter % 2 == 0) {
                    try {
                        ((Object) null).hashCode();
                        return false;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return false;
            }
            if (current instanceof String) {
                int counter = sequenceB + 89;
                sequenceA = counter % 128;
                int parity = counter % 2;
                // TextUtils.isEmpty checks only the length, so "" gives false but "false" or " "
                // gives true.
                if ((!TextUtils.isEmpty((String) this.value) ? 1 : 0) != 1) {
                    return false;
                }
                int next = sequenceA + 103;
                sequenceB = next % 128;
                int nextParity = next % 2;
            }
            // Any other type, such as a Float or any object, counts as true regardless of its
            // content.
            return true;
        }
        // A Long is true for any nonzero value; for example -1L gives true and 0L gives false.
        return ((Long) this.value).longValue() != 0L;
    }

    /**
     * Reads the locked field of the Variant in args[0]. It is reached only through dispatch when
     * the selector sum is not 1, as in isLocked.
     */
    private static Object readLocked(Object[] args) {
        Variant variant = (Variant) args[0];
        int counter = sequenceB + 111;
        sequenceA = counter % 128;
        int parity = counter % 2;
        boolean locked = variant.locked;
        int next = sequenceA + 51;
        sequenceB = next % 128;
        if ((next % 2 == 0 ? 51 : 86) != 51) {
            return locked;
        }
        try {
            int length = ((Object[]) null).length;
            return locked;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the visible field, which only show sets.
     */
    public final boolean isVisible() {
        int counter = sequenceB + 9;
        sequenceA = counter % 128;
        boolean visible;
        if ((counter % 2 != 0 ? 11 : 6) != 6) {
            visible = this.visible;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            visible = this.visible;
        }
        return visible;
    }

    /**
     * Sets locked and returns this for chaining; the counter update before it changes only the
     * shared static state.
     */
    public final Variant lock() {
        int counter = sequenceA + 21;
        sequenceB = counter % 128;
        if (counter % 2 == 0) {}
        locked = true;
        return this;
    }

    /**
     * The visible value depends on the parity of sequenceA + 35: an odd sum sets true and an even
     * one sets false. For example, sequenceA 0 gives 35, so visible becomes true, while sequenceA
     * 1 gives 36, so visible becomes false.
     */
    public final Variant show() {
        int counter = sequenceA + 35;
        sequenceB = counter % 128;
        if ((counter % 2 == 0 ? 0 : 1) != 1) {
            visible = false;
        } else {
            visible = true;
        }
        return this;
    }

    // Decodes the encrypted blocks in data and stores the first length chars as a String in result[0].
    private static void decrypt(int[] data, int length, Object[] result) {
        // Every failure below is stored in failure and leaves its labelled block, so it is
        // rethrown once at the end.
        try {
            BlockCipher cipher = new BlockCipher();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            int[] keyTable = Variant.keys;
            Throwable failure;
            transform: {
                // Each key table entry is mapped through the reflected static method t(int), and
                // the mapped table replaces keyTable; its length then sizes roundKeys.
                if (keyTable != null) {
                    int counter = sequenceC + 91;
                    sequenceD = counter % 128;
                    int parity = counter % 2;
                    int tableLength = keyTable.length;
                    int[] transformed = new int[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int step = sequenceD + 115;
                        sequenceC = step % 128;
                        if ((step % 2 != 0 ? 0 : 1) != 1) {
                            int key = keyTable[index];
                            int decoded;
                            try {
                                Object[] args = {key};
                                // The Method object is looked up once and cached in
                                // ReflectionCache under a fixed integer key, so later calls skip
                                // the class lookup and getMethod.
                                Object method = ReflectionCache.cache.get(-233583334);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.findClass((char) (KeyEvent.keyCodeFromString("") + 24707),
                                            ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                            View.MeasureSpec.getMode(0) + 40)).getMethod("t", int.class);
                                    ReflectionCache.cache.put(-233583334, method);
                                }
                                decoded = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break transform;
                            }
                            transformed[index] = decoded;
                            index >>>= 1;
                            continue;
                        }
                        int key = keyTable[index];
                        int decoded;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.cache.get(-233583334);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass((char) (TextUtils.getOffsetBefore("", 0) + 24707),
                                        ExpandableListView.getPackedPositionChild(0L) + 1,
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 40))
                                        .getMethod("t", int.class);
                                ReflectionCache.cache.put(-233583334, method);
                            }
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break transform;
                        }
                        transformed[index] = decoded;
                        index++;
                    }
                    keyTable = transformed;
                }
                int keyCount = keyTable.length;
                int[] roundKeys = new int[keyCount];
                // Variant.keys is mapped through t a second time, and this copy, not keyTable,
                // fills roundKeys. roundKeys needs at least 18 entries, because the rounds use 0
                // to 15 and the final step uses 16 and 17.
                int[] source = Variant.keys;
                if (source != null) {
                    int counter = sequenceC + 87;
                    sequenceD = counter % 128;
                    int parity = counter % 2;
                    int sourceLength = source.length;
                    int[] transformedSource = new int[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        int key = source[index];
                        int decoded;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.cache.get(-233583334);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.findClass((char) (24708
                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                        View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 40))
                                        .getMethod("t", int.class);
                                ReflectionCache.cache.put(-233583334, method);
                            }
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break transform;
                        }
                        transformedSource[index] = decoded;
                    }
                    source = transformedSource;
                }
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                cipher.index = 0;
                // Two ints of data form one 64-bit block, and cipher.index marks the first int of
                // the current pair. This loop never changes the index itself and leaves advancing
                // it to the reflected call r after each block.
                blocks: while (true) {
                    if (cipher.index < data.length) {
                        int counter = sequenceD + 13;
                        sequenceC = counter % 128;
                        int parity = counter % 2;
                        int position = cipher.index;
                        // Each int is split into a high and a low 16-bit char and then rejoined
                        // into a 32-bit half. For example, 0x00010002 gives chars 0x0001 and
                        // 0x0002, and left becomes 0x00010002 again.
                        block[0] = (char) (data[position] >> 16);
                        block[1] = (char) data[position];
                        block[2] = (char) (data[position + 1] >> 16);
                        block[3] = (char) data[position + 1];
                        cipher.left = (block[0] << 16) + block[1];
                        cipher.right = (block[2] << 16) + block[3];
                        // roundKeys is reordered in place before the rounds and again after the
                        // block, so each block starts from the order left by the previous one.
                        BlockCipher.reorderKeys(roundKeys);
                        for (int round = 0; (round < 16 ? 1 : 0) != 0; round++) {
                            int step = sequenceC + 13;
                            sequenceD = step % 128;
                            int roundParity = step % 2;
                            // Each round XORs left with roundKeys[round] and passes it through
                            // roundFunction. The reflected method q combines the result with the
                            // cipher state, and the halves then swap, with q's output becoming the
                            // new right.
                            int mixed = BlockCipher.roundFunction(cipher.left ^= roundKeys[round]);
                            int output;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = mixed;
                                args[0] = cipher;
                                Object method = ReflectionCache.cache.get(-1385264787);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.findClass((char) (MotionEvent.axisFromString("") + 24708),
                                            -1 - ExpandableListView.getPackedPositionChild(0L),
                                            40 - TextUtils.getCapsMode("", 0, 0)))
                                            .getMethod("q", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(-1385264787, method);
                                }
                                output = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            cipher.left = cipher.right;
                            cipher.right = output;
                        }
                        // After sixteen rounds the last swap is undone: the new right is the old
                        // left XOR roundKeys[16], and the new left is the old right XOR
                        // roundKeys[17].
                        int left = cipher.left;
                        int right = cipher.left = cipher.right;
                        cipher.right = left;
                        int outRight = left ^ roundKeys[16];
                        cipher.right = outRight;
                        int outLeft = right ^ roundKeys[17];
                        cipher.left = outLeft;
                        block[0] = (char) (outLeft >>> 16);
                        block[1] = (char) outLeft;
                        block[2] = (char) (outRight >>> 16);
                        block[3] = (char) outRight;
                        BlockCipher.reorderKeys(roundKeys);
                        int offset = cipher.index;
                        // Each block writes four chars starting at index * 2, which is why chars
                        // is sized data.length * 2.
                        chars[offset * 2] = block[0];
                        chars[offset * 2 + 1] = block[1];
                        chars[offset * 2 + 2] = block[2];
                        chars[offset * 2 + 3] = block[3];
                        // The reflected method r takes the cipher state after every block. If it
                        // fails, the loop exits and the failure is rethrown below instead of a
                        // result being produced.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cipher;
                            args[0] = cipher;
                            Object method = ReflectionCache.cache.get(-631312887);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass((char) (KeyEvent.getDeadChar(0, 0) + 24707),
                                        TextUtils.indexOf("", '0') + 1,
                                        40 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                        .getMethod("r", Object.class, Object.class);
                                ReflectionCache.cache.put(-631312887, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Only the first length chars are kept, so chars past length in the last block
                    // are dropped. A length above data.length * 2 would make the String
                    // constructor throw.
                    result[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Method.invoke wraps an exception thrown by the invoked method in
            // InvocationTargetException, so the cause, when present, is thrown in place of the
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Returns the flag when selector + salt equals 1, otherwise the locked state.
    public static Object dispatch(Object[] args, int selector, int salt, int hash) {
        // The expression reduces to selector + salt in 32-bit arithmetic, using ~s = -s - 1, (~s |
        // ~t) = -(s & t) - 1 and ~(s | ~t) = t - (s & t). For example, hasFlag passes -1845387009
        // and 1845387010, which sum to 1, so readFlag runs. isLocked's pair sums to 0, which
        // reaches readLocked.
        int notSelector = ~selector;
        int notSalt = ~salt;
        return selector * 678 + salt * -676 + notSelector * 677 + (notSelector | notSalt) * -677
                + ~(selector | notSalt) * 677 != 1 ? readLocked(args) : readFlag(args);
    }

    /**
     * Stores flag, which is read back through hasFlag, and returns this for chaining.
     */
    public final Variant setFlag(boolean flag) {
        int counter = sequenceB + 121;
        sequenceA = counter % 128;
        int parity = counter % 2;
        this.flag = flag;
        int next = sequenceB + 17;
        sequenceA = next % 128;
        if ((next % 2 == 0 ? 53 : 2) != 53) {
            try {
                ((Object) null).hashCode();
                return this;
            } catch (Throwable e) {
                throw e;
            }
        }
        return this;
    }

    /**
     * Returns the value unchanged when it is an Integer, Long or Double, so an Integer stays an
     * Integer. A null, a Float, a String or any other type gives null.
     */
    public final Number getNumber() {
        int counter = sequenceB + 77;
        sequenceA = counter % 128;
        int parity = counter % 2;
        if ((this.value instanceof Integer ? 1 : 99) != 1) {
            Object value = this.value;
            if (value instanceof Long) {
                return (Long) value;
            }
            if ((value instanceof Double ? 91 : 67) != 91) {
                return null;
            }
            int next = sequenceA + 15;
            sequenceB = next % 128;
            int nextParity = next % 2;
            return (Double) this.value;
        }
        return (Integer) this.value;
    }

    @Override
    public final String toString() {
        int counter = sequenceA + 99;
        sequenceB = counter % 128;
        int parity = counter % 2;
        // A String value is placed between a decoded prefix and suffix; any other value, null
        // included, goes through StringBuilder.append.
        if (value instanceof String) {
            StringBuilder builder = new StringBuilder();
            // The prefix and suffix are decoded from the same two-int block, each cut to a length
            // taken from ViewConfiguration calls. intern makes repeated calls share one String
            // instance.
            int[] prefix = {-1949543388, 1367265059};
            int prefixLength = 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] prefixResult = new Object[1];
            decrypt(prefix, prefixLength, prefixResult);
            StringBuilder withValue = builder.append(((String) prefixResult[0]).intern()).append(value);
            int[] suffix = {-1949543388, 1367265059};
            int suffixLength = (ViewConfiguration.getTouchSlop() >> 8) + 1;
            Object[] suffixResult = new Object[1];
            decrypt(suffix, suffixLength, suffixResult);
            String text = withValue.append(((String) suffixResult[0]).intern()).toString();
            int next = sequenceB + 43;
            sequenceA = next % 128;
            if ((next % 2 != 0 ? 76 : 42) != 76) {
                return text;
            }
            try {
                int trap = 57 / 0;
                return text;
            } catch (Throwable e) {
                throw e;
            }
        }
        return new StringBuilder().append(value).toString();
    }

    /**
     * Reads flag through dispatch, whose selector pair sums to 1 and so selects readFlag. The
     * identity hash is fetched reflectively and passed as the last argument, and any reflection
     * failure is rethrown unwrapped by rethrow.
     */
    public final boolean hasFlag() {
        try {
            return (Boolean) dispatch(new Object[]{this}, -1845387009, 1845387010,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the same reference given to the constructor, possibly null.
     */
    public final Object getValue() {
        int counter = sequenceB + 11;
        sequenceA = counter % 128;
        Object value;
        if ((counter % 2 != 0 ? 96 : 56) != 56) {
            value = this.value;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            value = this.value;
        }
        int next = sequenceB + 67;
        sequenceA = next % 128;
        if ((next % 2 != 0 ? 64 : 87) != 64) {
            return value;
        }
        try {
            int trap = 93 / 0;
            return value;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads locked through dispatch, whose selector pair sums to 0, which is not 1, so readLocked
     * is chosen.
     */
    public final boolean isLocked() {
        try {
            return (Boolean) dispatch(new Object[]{this}, -1186258587, 1186258587,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the flag field of the Variant in args[0]. It is reached only when the dispatch
     * selector sum is 1, and a non-Variant in args[0] fails the cast with ClassCastException.
     */
    private static Object readFlag(Object[] args) {
        Variant variant = (Variant) args[0];
        int counter = sequenceA + 81;
        sequenceB = counter % 128;
        int parity = counter % 2;
        boolean flag = variant.flag;
        int next = sequenceB + 5;
        sequenceA = next % 128;
        if ((next % 2 != 0 ? 48 : 5) != 48) {
            return flag;
        }
        try {
            int trap = 23 / 0;
            return flag;
        } catch (Throwable e) {
            throw e;
        }
    }
}
