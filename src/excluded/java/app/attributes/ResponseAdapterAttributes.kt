/*
 * Holds one shared key named ResponseAdapterAttributeKey, whose value type is ResponseAdapter.
 */
package app.attributes

import kotlin.reflect.typeOf

object ResponseAdapterAttributes {
    val responseAdapterKey: ib.a_2<ResponseAdapter> = ib.a_2(
        "ResponseAdapterAttributeKey",
        ob.a_2(
            ResponseAdapter::class,
            try {
                // Any Throwable from typeOf leaves the type argument null instead of failing
                // object initialisation.
                typeOf<ResponseAdapter>()
            } catch (e: Throwable) {
                null
            }
        )
    )
}
