/*
 * One-off UI events; SendSMS carries an invitation link and the recipient's phone number.
 */
package an

public sealed class UiEffect {
  public data class SendSMS(
    val link: String,
    val phoneNumber: String,
  ) : UiEffect()
}
