package io.privonor.wave.tcf

/**
 * The kinds of entries of the global vendor list that GVLModel.getEntriesOfType returns.
 */
enum class EntryType {
    PURPOSES,
    SPECIAL_PURPOSES,
    FEATURES,
    SPECIAL_FEATURES,
}
