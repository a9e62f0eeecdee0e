/*
 * Holds one shared key named BodyTypeAttributeKey, whose value type is TypeInfo itself.
 */
package app.attributes

import io.ktor.util.AttributeKey
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

object BodyTypeAttributes {
    val bodyTypeKey: AttributeKey<TypeInfo> =
        AttributeKey(
            "BodyTypeAttributeKey",
            TypeInfo(
                TypeInfo::class,
                try {
                    // A failing typeOf yields null rather than breaking initialisation of the
                    // object.
                    typeOf<TypeInfo>()
                } catch (e: Throwable) {
                    null
                }
            )
        )
}
