/*
 * Converts WatchTimeData to and from a two-element structure, with date as element 0 and
 * watchTimeInSeconds as element 1. deserialize accepts the elements in any order and gives
 * WatchTimeData a bitmask of the ones it saw, together with their values.
 */
package com.android.now.tellato.data.local.preferences

object WatchTimeDataSerializer : fk.d0_2<WatchTimeData> {
    override val descriptor: dk.g_2

    override fun childSerializers(): Array<bk.b_2<*>> =
        arrayOf<bk.b_2<*>>(fk.s1_2.a, fk.l0_2.a)

    override fun deserialize(decoder: ek.c_2): WatchTimeData {
        val serialDescriptor = descriptor
        val beginStructure = decoder.c(serialDescriptor)
        // Bit 1 marks date and bit 2 marks watchTimeInSeconds. If only date arrives, the mask is
        // 1, str holds the date and watchTime stays 0.
        var seenFields = 0
        var str: String? = null
        var watchTime = 0
        var reading = true
        while (reading) {
            val decodeElementIndex = beginStructure.B(serialDescriptor)
            if (decodeElementIndex == -1) {
                reading = false
            } else if (decodeElementIndex == 0) {
                str = beginStructure.m(serialDescriptor, 0)
                seenFields = seenFields or 1
            } else if (decodeElementIndex != 1) {
                // Any index other than -1, 0 or 1 ends decoding by throwing bk.j_2, which is built
                // from that index.
                throw bk.j_2(decodeElementIndex)
            } else {
                watchTime = beginStructure.i(serialDescriptor, 1)
                seenFields = seenFields or 2
            }
        }
        beginStructure.b(serialDescriptor)
        return WatchTimeData(seenFields, str, watchTime)
    }

    init {
        // The names and their order registered here must stay in step with the indices used in
        // deserialize and serialize.
        val pluginDescriptor = fk.f1_2("com.android.now.tellato.data.local.preferences.WatchTimeData", this, 2)
        pluginDescriptor.j("date", false)
        pluginDescriptor.j("watchTimeInSeconds", false)
        descriptor = pluginDescriptor
    }

    override fun serialize(encoder: ek.d_2, value: WatchTimeData) {
        val serialDescriptor = descriptor
        val beginStructure = encoder.c(serialDescriptor)
        beginStructure.C(serialDescriptor, 0, value.date)
        beginStructure.r(1, value.watchTimeInSeconds, serialDescriptor)
        beginStructure.b(serialDescriptor)
    }

    override fun typeParametersSerializers(): Array<bk.b_2<*>> =
        fk.d1_2.b
}
