/*
 * Class constructed with a DateFormatter; it declares no members or body.
 */
package brivetia

import app.oblalor.DateFormatter

class ChatDateHolder(getChatFormattedDate: DateFormatter)
