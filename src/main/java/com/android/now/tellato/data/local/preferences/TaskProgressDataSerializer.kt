/*
 * Converts RewardProgress to and from a two-element structure named TaskProgressData, with
 * progress as element 0 and date as element 1. deserialize accepts the elements in any order and
 * passes a bitmask of the ones it saw to RewardProgress, which rejects incomplete input.
 */
package com.android.now.tellato.data.local.preferences

object TaskProgressDataSerializer : fk.d0_2<RewardProgress> {
    override val descriptor: dk.g_2

    override fun childSerializers(): Array<bk.b_2<*>> =
        arrayOf<bk.b_2<*>>(fk.l0_2.a, fk.s1_2.a)

    override fun deserialize(decoder: ek.c_2): RewardProgress {
        val serialDescriptor = descriptor
        val beginStructure = decoder.c(serialDescriptor)
        // Bit 1 marks element 0 and bit 2 marks element 1, so reading both, in either order, gives
        // 3.
        var seenFields = 0
        var str: String? = null
        var decodeIntElement = 0
        var reading = true
        while (reading) {
            val decodeElementIndex = beginStructure.B(serialDescriptor)
            if (decodeElementIndex == -1) {
                reading = false
            } else if (decodeElementIndex == 0) {
                decodeIntElement = beginStructure.i(serialDescriptor, 0)
                seenFields = seenFields or 1
            } else if (decodeElementIndex != 1) {
                // Any index other than -1, 0 or 1 ends decoding by throwing bk.j_2, which is built
                // from that index.
                throw bk.j_2(decodeElementIndex)
            } else {
                str = beginStructure.m(serialDescriptor, 1)
                seenFields = seenFields or 2
            }
        }
        beginStructure.b(serialDescriptor)
        return RewardProgress(seenFields, decodeIntElement, str)
    }

    init {
        // The element names and their order registered here must match the indices used in
        // deserialize and serialize.
        val pluginDescriptor = fk.f1_2("com.android.now.tellato.data.local.preferences.TaskProgressData", this, 2)
        pluginDescriptor.j("progress", false)
        pluginDescriptor.j("date", false)
        descriptor = pluginDescriptor
    }

    override fun serialize(encoder: ek.d_2, value: RewardProgress) {
        val serialDescriptor = descriptor
        val beginStructure = encoder.c(serialDescriptor)
        beginStructure.r(0, value.progress, serialDescriptor)
        beginStructure.C(serialDescriptor, 1, value.date)
        beginStructure.b(serialDescriptor)
    }

    override fun typeParametersSerializers(): Array<bk.b_2<*>> =
        fk.d1_2.b
}
