/*
 * Declares a session exposing a user and notifications manager, set up from a context and app id.
 */
package app.identity2

import android.content.Context
import com.onesignal.notifications.INotificationsManager
import user.User

interface IdentitySession {
    val user: User
    val notifications: INotificationsManager
    
    fun initWithContext(context: Context, appId: String): Boolean
    fun login(externalId: String, token: String?)
    fun isInitialized(): Boolean
}
