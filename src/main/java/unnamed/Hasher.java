/*
 * Accumulates a hash code with a multiply-and-add scheme. The hash starts at 17, and each added
 * value multiplies the running hash by 37 and adds that value's contribution. Primitive arrays are
 * folded in element by element, other arrays recursively through addValues, and non-array objects
 * contribute their hashCode. Each adder returns this so calls can chain, and getHash or hashCode
 * read the result.
 */
package unnamed;

public final class Hasher
{

    /**
     * The constructor overwrites this with 17. All arithmetic on it wraps silently on int
     * overflow.
     */
    private int hash = 0;
    private final int multiplier;

    public Hasher() {
        this.multiplier = 37;
        this.hash = 17;
    }

    /**
     * Folds 64 bits into 32 by XORing the high half into the value before truncating. For example,
     * 0x100000002 gives (int)(1 ^ 0x100000002) = 3.
     */
    private Hasher mixLong(long value) {
        this.hash = this.hash * this.multiplier + (int) (value >> 32 ^ value);
        return this;
    }

    public final int getHash() {
        return this.hash;
    }

    public final Hasher addValue(Object value) {
        // A null contributes 0, so the hash is only multiplied. From a fresh Hasher,
        // addValue(null) gives 17 * 37 = 629.
        if (value == null) {
            this.hash *= this.multiplier;
        } else if (value.getClass().isArray()) {
            if (value instanceof long[]) {
                long[] longs = (long[]) value;
                if (longs == null)
                    this.hash *= this.multiplier;
                else {
                    for (int i = 0; i < longs.length; ++i) {
                        this.mixLong(longs[i]);
                    }
                }
            } else if (value instanceof int[]) {
                int[] ints = (int[]) value;
                if (ints == null)
                    this.hash *= this.multiplier;
                else {
                    for (int i = 0; i < ints.length; ++i) {
                        // Example from a fresh Hasher with {1, 2}: 17*37+1 = 630, then 630*37+2 =
                        // 23312. An empty array leaves the hash unchanged, unlike null, which
                        // multiplies it.
                        this.hash = ints[i] + this.hash * this.multiplier;
                    }
                }
            } else if (value instanceof short[]) {
                short[] shorts = (short[]) value;
                if (shorts == null)
                    this.hash *= this.multiplier;
                else {
                    for (int i = 0; i < shorts.length; ++i) {
                        this.hash = shorts[i] + this.hash * this.multiplier;
                    }
                }
            } else if (value instanceof char[]) {
                char[] chars = (char[]) value;
                if (chars == null)
                    this.hash *= this.multiplier;
                else {
                    for (int i = 0; i < chars.length; ++i) {
                        this.hash = chars[i] + this.hash * this.multiplier;
                    }
                }
            } else if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                if (bytes == null)
                    this.hash *= this.multiplier;
                else {
                    for (int i = 0; i < bytes.length; ++i) {
                        this.hash = bytes[i] + this.hash * this.multiplier;
                    }
                }
            } else if (value instanceof double[]) {
                double[] doubles = (double[]) value;
                if (doubles == null)
                    this.hash *= this.multiplier;
                else {
                    for (int i = 0; i < doubles.length; ++i) {
                        // Doubles are mixed through their IEEE bit pattern, so values with
                        // identical bits hash alike.
                        mixLong(Double.doubleToLongBits(doubles[i]));
                    }
                }
            } else if (value instanceof float[]) {
                float[] floats = (float[]) value;
                if (floats == null)
                    this.hash *= this.multiplier;
                else {
                    for (int i = 0; i < floats.length; ++i) {
                        float f = floats[i];
                        this.hash = Float.floatToIntBits(f) + this.hash * this.multiplier;
                    }
                }
            } else if (value instanceof boolean[]) {
                boolean[] booleans = (boolean[]) value;
                if (booleans == null) {
                    this.hash *= this.multiplier;
                    return this;
                }
                for (int i = 0; i < booleans.length; ++i) {
                    // true contributes 0 and false contributes 1.
                    this.hash = (booleans[i] ? 0 : 1) + this.hash * this.multiplier;
                }
            } else {
                // Every primitive array type is handled above, so this cast sees only
                // reference-type arrays. Their elements are hashed recursively, so nested arrays
                // hash by content.
                addValues((Object[]) value);
            }
        } else {
            // A non-array value contributes its own hashCode.
            this.hash = this.hash * this.multiplier + value.hashCode();
        }
        return this;
    }

    public final Hasher addValues(Object[] values) {
        if (values == null)
            this.hash *= this.multiplier;
        else {
            for (int i = 0; i < values.length; ++i) {
                addValue(values[i]);
            }
        }
        return this;
    }

    /**
     * Exposes the accumulated hash, the same value as getHash, instead of an identity-based hash.
     */
    @Override
    public final int hashCode() {
        return this.hash;
    }
}
