package challenge3

/** The preset challenge under the name its builders and screens use. */
typealias DranoVio = DefaultDranoVio
