// Stand-in for the obfuscated Amplitude client (h = identify, l = track): hands on to com.amplitude.core.Amplitude.
package k8

import com.amplitude.core.Amplitude
import com.amplitude.core.events.EventOptions

class a_2(val raw: Amplitude) {
    fun h(identify: t8.c_2, options: EventOptions?) {
        if (options == null) raw.identify(identify.raw) else raw.identify(identify.raw, options)
    }

    fun l(eventType: String, eventProperties: Map<String, Any>?) {
        raw.track(eventType, eventProperties)
    }
}
