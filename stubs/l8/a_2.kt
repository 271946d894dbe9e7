// Stand-in for the obfuscated Amplitude Android Identify: the core Identify (t8.c_2).
package l8

class a_2 : t8.c_2()
