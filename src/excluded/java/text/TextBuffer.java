/*
 * Keeps text in a char array whose first count slots are live, growing the array before each
 * append writes at index count. Readers such as substring, trimmedSubstring, indexOf and toString
 * look only below count. recycle adds the backing array to CharArrayPool's shared list while this
 * buffer still holds it.
 */
package text;

import java.util.Arrays;

import chars.CharTests;

import checks.Bounds;

import pool.CharArrayPool;
import pool.PoolLimits;

/**
 * Growable character buffer.
 */
public final class TextBuffer {
    public int count;

    // Character buffer
    public char[] chars;

    /**
     * Discriminator used to distinguish variants.
     */
    public final int kind;

    /**
     * Kind 0 buffer with exactly capacity slots; capacity 0 is allowed, and the first append then
     * grows it to max(0, 1) = 1.
     */
    public TextBuffer(int capacity) {
        this.kind = 0;
        if (capacity < 0) {
            okio.a_2.k("Buffer capacity may not be negative");
            throw null;
        }

        this.chars = new char[capacity];
    }

    /**
     * Kind 1 leaves chars null, so it must be assigned before any append or read.
     */
    public TextBuffer() {
        this.kind = 1;

    }

    /**
     * Checks 0 <= beginIndex <= endIndex <= count; if Bounds.outOfRange returns, the result is
     * null.
     */
    public String substring(int beginIndex, int endIndex) {
        int length = count;
        if (beginIndex >= 0) {
            if (endIndex <= length) {
                if (beginIndex <= endIndex)
                    return new String(chars, beginIndex, endIndex - beginIndex);
                Bounds.outOfRange();
            } else
                Bounds.outOfRange();
        } else
            Bounds.outOfRange();
        return null;
    }

    /**
     * After the same range check, both ends move inward past CharTests whitespace: "  ab " with
     * (0,5) narrows to (2,4) and returns "ab", and an all-whitespace range gives an empty string.
     */
    public String trimmedSubstring(int startIndex, int endIndex) {
        int length = count;
        if (startIndex >= 0) {
            if (endIndex <= length) {
                if (startIndex <= endIndex) {
                    while (startIndex < endIndex && CharTests.isWhitespace(chars[startIndex]))
                        startIndex++;
                    while (endIndex > startIndex && CharTests.isWhitespace(chars[endIndex - 1]))
                        endIndex--;
                    return new String(chars, startIndex, endIndex - startIndex);
                }
                Bounds.outOfRange();
            } else
                Bounds.outOfRange();
        } else
            Bounds.outOfRange();

        return null;
    }

    /**
     * Grows when chars.length <= offset + n, to max(offset + n, 2 * offset): length 8, offset 6, n
     * 4 gives a new length of 12.
     */
    public void reserve(int offset, int n) {
        int newcount = offset + n;
        if (chars.length <= newcount)
            chars = Arrays.copyOf(chars, Math.max(newcount, offset << 1));

    }

    // Hands the buffer back to the shared pool unless the pool is full
    public void recycle() {
        CharArrayPool pool = CharArrayPool.INSTANCE;
        char[] array = chars;
        synchronized (pool) {
            int total = pool.totalChars;
            // The size check and the add happen under the pool's lock, so recycles through this
            // method cannot push totalChars to MAX_TOTAL_CHARS or beyond; an array that would do
            // so is not pooled.
            if (array.length + total < PoolLimits.MAX_TOTAL_CHARS) {
                pool.totalChars = total + array.length;
                pool.arrays.addLast(array);
            }
        }
    }

    /**
     * length acts as an end index clamped to count, and a negative start is treated as 0; returns
     * the first matching index or -1.
     */
    public int indexOf(int ch, int start, int length) {
        if (start < 0)
            start = 0;
        if (length > count)
            length = count;
        for (; start < length; ++start) {
            if (chars[start] == ch) {
                return start;
            }
        }
        return -1;
    }

    public void grow(int minimumCapacity) {
        // At least doubles: length 4 with minimumCapacity 5 gives 8; only the first count chars
        // are copied.
        char[] newChars = new char[Math.max(chars.length << 1, minimumCapacity)];
        System.arraycopy(chars, 0, newChars, 0, count);
        chars = newChars;
    }

    public void append(char appended) {
        int newCount = count + 1;
        if (newCount > chars.length) {
            grow(newCount);
        }

        chars[count] = appended;
        count = newCount;
    }

    public void appendString(String appended) {
        String data;
        // A null argument is appended as the four characters "null".
        if (appended == null) {
            data = "null";
        } else {
            data = appended;
        }
        int length = data.length();

        int newCount = count + length;
        if (newCount > chars.length) {
            grow(newCount);
        }

        data.getChars(0, length, chars, count);
        count = newCount;
    }

    public void appendNonEmpty(String data) {
        if (data == null)
            throw null;
        int length = data.length();
        if (length == 0)
            return;

        reserve(count, length);
        data.getChars(0, data.length(), chars, count);
        count += length;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return new String(chars, 0, count);
            default:
                return new String(chars, 0, count);
        }
    }
}
