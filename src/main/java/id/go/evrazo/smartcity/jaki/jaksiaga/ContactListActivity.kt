/*
 * Hosts the contact list screen inside a toolbar layout. onCreate sets the toolbar as the action
 * bar with an up arrow and a title. It then adds a ContactListFragment to the container, but only
 * if no fragment tagged TAG_CONTACT_LIST already exists. Up navigation simply finishes the
 * activity, and createIntent builds an explicit intent that launches it.
 */
package id.go.evrazo.smartcity.jaki.jaksiaga

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.view.binding.ToolbarLayoutBinding
import id.go.evrazo.smartcity.jaki.jaksiaga.view.ContactListFragment
import app.reportres.ReportStringResIds
import app.reportres.ReportViewResIds

/**
 * Activity lihat kontak JakSiaga
 */
class ContactListActivity : AppCompatActivity() {

    private lateinit var binding: ToolbarLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The action bar cannot be null here because setSupportActionBar was just called with the
        // toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(ReportStringResIds.reportTitleString)
        showContactListFragment()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun showContactListFragment() {
        val fragmentManager = supportFragmentManager
        // Looking up the tag first keeps a fragment that was restored after recreation from being
        // joined by a second copy.
        var fragment = fragmentManager.findFragmentByTag(TAG_CONTACT_LIST) as ContactListFragment?
        if (fragment == null) {
            fragment = ContactListFragment.newInstance()
            // The replace call is tagged, so the lookup above finds this fragment on the next
            // onCreate.
            fragmentManager.beginTransaction()
                    .replace(ReportViewResIds.titleViewId, fragment, TAG_CONTACT_LIST)
                    .commit()
        }
    }

    companion object {
        private const val TAG_CONTACT_LIST = "contact_list"
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent().apply {
                setClass(context, ContactListActivity::class.java)
            }
        }
    }
}
