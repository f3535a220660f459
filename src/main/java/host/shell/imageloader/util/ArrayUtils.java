/*
 * Static helpers for arrays: null-aware membership tests, a byte-prefix comparison, capacity
 * rounding for growable arrays of each primitive width, and a shared cache of zero-length typed
 * arrays. Each ideal*Size method converts an element count into bytes, rounds that through
 * idealCapacity, and divides back, so every element width lands on the same byte buckets.
 */
package host.shell.imageloader.util;

import java.lang.reflect.Array;

public class ArrayUtils
{
    /**
     * Number of slots in the empty-array cache; a type's slot is its identity hash modulo this
     * value, so distinct types can share a slot and evict each other.
     */
    private static final int ARRAY_CACHE_SIZE = 73;
    private static Object[] EMPTY;
    private static Object[] cache;

    static
    {
        ArrayUtils.EMPTY = new Object[0];
        ArrayUtils.cache = new Object[ARRAY_CACHE_SIZE];
    }

    public static <T> boolean contains(T[] array, T value)
    {
        int length = array.length;
        int index;
        for (index = 0; index < length; ++index)
        {
            T item = array[index];
            // A null element matches only a null value; a non-null element is compared with its
            // own equals, so value's equals is never called.
            if ((item != null) ? (value != null && item.equals(value)) : value == null)
            {
                return true;
            }
        }

        return false;
    }

    public static boolean contains(int[] array, int value)
    {
        int length = array.length;
        int index;
        for (index = 0; index < length; ++index)
        {
            if (array[index] == value)
            {
                return true;
            }
        }

        return false;
    }

    private ArrayUtils()
    {
    }

    public static int idealByteArraySize(int size)
    {
        return ArrayUtils.idealCapacity(size);
    }

    public static int idealIntArraySize(int size)
    {
        // Example: 10 ints are 40 bytes, which rounds up to the 52-byte bucket, giving 13
        // elements.
        return ArrayUtils.idealCapacity(size * 4) / 4;
    }

    public static boolean equalPrefix(byte[] first, byte[] second, int length)
    {
        boolean result = false;
        // The same reference, including two nulls, counts as equal without reading any bytes; a
        // null array or one shorter than length gives false, and a length of zero with two
        // non-null arrays gives true.
        if (first == second)
        {
            result = true;
        }
        else if ((first == null) || ((second == null) || ((first.length < length) || (second.length < length))))
        {
        }
        else
        {
            int index;
            for (index = 0; index < length; ++index)
            {
                if (first[index] != second[index])
                {
                    return result;
                }
            }

            result = true;
        }

        return result;
    }

    public static int idealShortArraySize(int size)
    {
        return ArrayUtils.idealCapacity(size * 2) / 2;
    }

    public static int idealCharArraySize(int size)
    {
        return ArrayUtils.idealCapacity(size * 2) / 2;
    }

    public static int idealFloatArraySize(int size)
    {
        return ArrayUtils.idealCapacity(size * 4) / 4;
    }

    public static int idealLongArraySize(int size)
    {
        return ArrayUtils.idealCapacity(size * 8) / 8;
    }

    public static int idealObjectArraySize(int size)
    {
        return ArrayUtils.idealCapacity(size * 4) / 4;
    }

    // Rounds up to the smallest (2^n - 12) bucket that fits the requested size.
    public static int idealCapacity(int size)
    {
        int capacity;
        // Buckets start at 4 (shift 4), then 20, 52, 116 and so on; a size of 30 skips 4 and 20
        // and returns 52. At shift 31 the subtraction wraps to 2147483636, so only sizes above
        // that fall through and come back unchanged.
        int shift = 4;
        while (shift < 32)
        {
            capacity = (1 << shift) - 12;
            if (size <= capacity)
            {
                return capacity;
            }
            else
            {
                ++shift;
            }
        }

        return size;
    }

    // Empty arrays are cached per component type in a small table indexed by identity hash.
    public static <T> T[] cachedArrayOf(Class<T> type)
    {
        // Object arrays skip the table and always get the one shared EMPTY instance.
        if (type == Object.class)
        {
            return (T[])ArrayUtils.EMPTY;
        }
        else
        {
            int slot = (System.identityHashCode(type) / 8 & 0x7FFFFFFF) % ARRAY_CACHE_SIZE;
            Object cached = ArrayUtils.cache[slot];
            // A slot holding another type's array is replaced, so two colliding types keep
            // evicting each other and callers may receive a newly created array rather than a
            // cached one.
            if (cached == null || cached.getClass().getComponentType() != type)
            {
                cached = Array.newInstance(type, 0);
                ArrayUtils.cache[slot] = cached;
            }

            return (T[])cached;
        }
    }
}
