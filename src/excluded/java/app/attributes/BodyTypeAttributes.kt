/*
 * Holds one shared key named BodyTypeAttributeKey, whose value type is ob.a_2 itself.
 */
package app.attributes

import kotlin.reflect.typeOf

object BodyTypeAttributes {
    val bodyTypeKey: ib.a_2<ob.a_2> =
        ib.a_2(
            "BodyTypeAttributeKey",
            ob.a_2(
                ob.a_2::class,
                try {
                    // A failing typeOf yields null rather than breaking initialisation of the
                    // object.
                    typeOf<ob.a_2>()
                } catch (e: Throwable) {
                    null
                }
            )
        )
}
