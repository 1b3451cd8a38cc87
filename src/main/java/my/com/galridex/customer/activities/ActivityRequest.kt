/*
 * Builds a new request across a two-tab pager, with an info tab and an items tab, both sharing the
 * single Request created here. Items arrive as results from another activity through
 * activityLauncher and are added, or replaced at a position, in the items fragment. The action
 * button checks the info tab, then that at least one item exists, and only then saves through the
 * info fragment. newDocument puts the item-list fragment over the pager, and the result callback
 * pops it off the back stack again.
 */
package my.com.galridex.customer.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import my.com.galridex.customer.R
import my.com.galridex.customer.adapters.ViewPagerAdapter
import my.com.galridex.customer.dialogs.DialogGeneric
import my.com.galridex.customer.fragments.FragmentInfo
import my.com.galridex.customer.fragments.FragmentRequestItemList
import my.com.galridex.customer.fragments.FragmentRequestItems
import my.com.galridex.customer.profiles.Request
import my.com.galridex.customer.profiles.RequestItem

class ActivityRequest: BaseActivity() {
    private var isPrinting = false
    var isEdit = true
    private lateinit var totalAmountText: TextView
    private lateinit var totalItemText: TextView
    /**
     * A new instance per activity; this class only checks whether its requestItems list is empty.
     */
    lateinit var request: Request
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    private lateinit var toolbar: MaterialToolbar
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var actionButton: MaterialButton
    private lateinit var fragmentInfo: FragmentInfo
    private lateinit var fragmentRequestItems: FragmentRequestItems
    private lateinit var fragmentRequestItemList : FragmentRequestItemList
    /**
     * Registered from onCreate via setEventListener, because AndroidX needs result launchers
     * registered before the activity is started.
     */
    lateinit var activityLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_request)

        initializeWidgets()
        // Must follow initializeWidgets, because it reads fragmentInfo and actionButton, which are
        // lateinit and assigned there.
        setEventListener()
    }

    private fun initializeWidgets(){
        toolbar = findViewById(R.id.toolbar)
        tabLayout = findViewById(R.id.tab_layout)
        viewPager = findViewById(R.id.viewpager)
        actionButton = findViewById(R.id.action_button)
        totalItemText = findViewById(R.id.total_item)
        totalAmountText = findViewById(R.id.total_amount)

        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        request = Request()
        fragmentInfo = FragmentInfo(null)
        fragmentRequestItems = FragmentRequestItems()
        // Page order matters: setCurrentItem(0) elsewhere means the info tab and setCurrentItem(1)
        // means the items tab.
        viewPagerAdapter = ViewPagerAdapter(this, arrayListOf(fragmentInfo, fragmentRequestItems))
        viewPager.adapter = viewPagerAdapter
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = if (position == 0) FragmentInfo.TAG else FragmentRequestItems.TAG
        }.attach()
    }

    private fun setEventListener() {
        activityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val intent: Intent? = result.data
                    // Runs for every RESULT_OK result, even when the intent is null, before any
                    // item is applied.
                    fm.popBackStack()
                    intent?.let { data ->
                        val stockItem = data.getSerializableExtra("request_item") as RequestItem
                        // The presence of "position" chooses the path: an extra of 2 gives
                        // editRequestItem(item, 2), while no extra appends the item.
                        if(data.hasExtra("position")){
                            val position = data.getIntExtra("position", 0)
                            editRequestItem(stockItem, position)
                        }
                        else addRequestItem(stockItem)
                    }
                }
            }

        actionButton.setOnClickListener {
            // Invalid info sends the user to tab 0; valid info with no items goes to tab 1 with a
            // toast; only when both checks pass is the document saved.
            if (fragmentInfo.validateInputs()) {
                if(request.requestItems.isEmpty()){
                    viewPager.setCurrentItem(1, true)
                    handlerAlert.setToast("No stock item")
                }
                else fragmentInfo.saveDocument()
            }
            else viewPager.setCurrentItem(0, true)
        }

        // Created once and reused by every newDocument call.
        fragmentRequestItemList = FragmentRequestItemList()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is indexed in step with permissions, so each permission is logged with its
        // own result.
        permissions.forEachIndexed { i, permission ->
            Log.d("Permissions", "$permission: ${grantResults[i]}")
        }
        // Any single denial is enough, but only request code 10 shows a dialog; other codes just
        // log.
        if (grantResults.contains(PackageManager.PERMISSION_DENIED)) {
            // 10 is the Bluetooth permission request code
            if (requestCode == 10) {
                // Both buttons dismiss the dialog; only CANCEL also shows the error toast.
                DialogGeneric("Permission", "Please allow Bluetooth permission to connect to the printer.", "OK",
                    { dialog, _ ->
                        dialog.dismiss()
                    },
                    "CANCEL",
                    { dialog, _ ->
                        dialog.dismiss()
                        handlerAlert.setToast("Bluetooth Error")
                    }
                )
                    .show(fm, "Dialog Generic")
            }
        }
    }

    private fun addRequestItem(requestItem: RequestItem) {
        fragmentRequestItems.addRequestItem(requestItem)
    }

    private fun editRequestItem(requestItem: RequestItem, position: Int){
        fragmentRequestItems.editRequestItem(requestItem, position)
    }

    fun newDocument() {
        if (fragmentInfo.validateInputs()) {
            // The back stack entry lets popBackStack in the result callback, or the back button,
            // remove the list again.
            fm.beginTransaction()
                .setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down)
                .replace(R.id.fragment_container, fragmentRequestItemList)
                .addToBackStack("Stock Item List")
                .commit()
        }
        else viewPager.setCurrentItem(0, true)
    }

    fun calculateTotals() {
        // Posted through handler, so the text changes later rather than inside this call.
        handler.post {
            totalItemText.text = fragmentRequestItems.calculateTotalItem()
        }
    }

    /**
     * Runs the same two checks as the action button, but returns false instead of switching tabs,
     * and toasts only when there are no items.
     */
    private fun validatePrint(): Boolean {
        var isValid = fragmentInfo.validateInputs()
        if(isValid) {
            if (request.requestItems.isEmpty()) {
                handlerAlert.setToast("No stock item")
                isValid = false
            }
        }
        return isValid
    }
}
