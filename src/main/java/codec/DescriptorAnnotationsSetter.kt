/*
 * A callable that copies the holder's annotations onto whichever descriptor builder it is invoked
 * with.
 */
package codec

import descriptors.SerialDescriptorBuilder

internal class DescriptorAnnotationsSetter(
    val annotations: AnnotatedHolder<Any>
) : (SerialDescriptorBuilder) -> Unit {
    override fun invoke(serialDescriptorBuilder: SerialDescriptorBuilder) {
        serialDescriptorBuilder.annotations = annotations.annotations
    }
}
