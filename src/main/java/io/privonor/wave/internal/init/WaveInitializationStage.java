/*
 * Defines two named initialization stages, MEDIATION and TCF_CONFIG, and exposes them as a Kotlin
 * EnumEntries list.
 */
package io.privonor.wave.internal.init;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum WaveInitializationStage {
    MEDIATION,
    TCF_CONFIG;

    /**
     * Built once at class load from values(), so every getEntries call returns this same list in
     * declaration order.
     */
    private static final EnumEntries<WaveInitializationStage> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<WaveInitializationStage> getEntries() {
        return $ENTRIES;
    }
}
