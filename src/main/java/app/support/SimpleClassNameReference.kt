/*
 * Bound property reference whose value is computed on every get from the receiver's runtime class
 * rather than stored.
 */
package app.support

import kotlin.jvm.internal.PropertyReference0

class SimpleClassNameReference(
    receiver: Any?,
    owner: Class<out Any>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference0(
    receiver,
    owner,
    name,
    signature,
    flags
) {
    override fun get(): Any {
        return receiver.javaClass.simpleName // simple name of the bound receiver's Java class
    }
}
