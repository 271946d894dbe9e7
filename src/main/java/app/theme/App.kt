package app.theme

import d1.*
import d1.m_2

@JvmName("getApp")
fun getApp(composer: m_2) {
    // Opens and closes a group with nothing inside, and returns nothing.
    composer.t(-1929449773)
    composer.G()
}
