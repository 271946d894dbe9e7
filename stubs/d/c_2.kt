// Stand-in for the obfuscated androidx.activity StartActivityForResult contract.
package d

typealias c_2 = androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
