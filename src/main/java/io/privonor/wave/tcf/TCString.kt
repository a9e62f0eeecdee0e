/*
 * Writes the TCF v2 core segment as a string of '0' and '1' characters, then packs it into bytes
 * and encodes them. add writes the low width bits of a value, most significant first. field writes
 * one bit for each id from 1 to width. vendors writes the highest vendor id in the whole GVL, a 0
 * bit for bit-field encoding, then that many bits.
 */
package io.privonor.wave.tcf

import java.util.Base64

/**
 * The IAB TCF v2 TC string of the user's choices: the core segment (consents to purposes and special
 * features, legitimate interests, vendor consents and legitimate interests as bit fields),
 * base64url without padding.
 */
internal object TCString {
    private const val VERSION = 2L
    private const val CMP_VERSION = 1L

    fun encode(gvl: GVLModel, language: String, now: Long): String {
        val bits = StringBuilder()
        fun add(value: Long, width: Int) {
            for (i in width - 1 downTo 0) bits.append(if ((value shr i) and 1L == 1L) '1' else '0')
        }
        fun letters(code: String) = code.uppercase().take(2).forEach { add((it - 'A').toLong(), 6) }
        fun field(ids: Set<Int>, width: Int) = (1..width).forEach { add(if (it in ids) 1 else 0, 1) }
        fun vendors(ids: Set<Int>) {
            val max = gvl.vendors.values.maxOfOrNull { it.id } ?: 0
            add(max.toLong(), 16)
            add(0, 1)
            field(ids, max)
        }
        // Created and last updated both take now in deciseconds; for example, 12345 ms gives 123.
        val deciseconds = now / 100
        add(VERSION, 6)
        add(deciseconds, 36)
        add(deciseconds, 36)
        add(0, 12)
        add(CMP_VERSION, 12)
        add(1, 6)
        // A language other than two letters falls back to en, written as E=4 and N=13 in six bits
        // each.
        letters(if (language.length == 2) language else "en")
        add(gvl.vendorListVersion.toLong(), 12)
        add(gvl.tcfPolicyVersion.toLong(), 6)
        add(1, 1)
        add(0, 1)
        field(gvl.specialFeatures.orEmpty().values.filter { it.enabled }.map { it.id }.toSet(), 12)
        field(gvl.purposes.values.filter { it.enabled }.map { it.id }.toSet(), 24)
        field(gvl.purposes.values.filter { it.legIntEnabled }.map { it.id }.toSet(), 24)
        add(0, 1)
        letters("AA")
        vendors(gvl.vendors.values.filter { it.enabled }.map { it.id }.toSet())
        vendors(gvl.vendors.values.filter { it.legIntEnabled }.map { it.id }.toSet())
        add(0, 12)
        // The fixed fields take 213 bits and each vendor section takes 17 plus the max id. With
        // max id 10 the total, including the final 12 bits, is 279, padded to 280 bits: 35 bytes,
        // or 47 characters.
        while (bits.length % 8 != 0) bits.append('0')
        val bytes = ByteArray(bits.length / 8) { bits.substring(it * 8, it * 8 + 8).toInt(2).toByte() }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    }
}
