// Stands in for Compose foundation's PagerState under the ka name: the same stand-in as i0.i0_2.
package ka

typealias h_2 = i0.i0_2
