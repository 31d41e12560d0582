/*
 * Acts as the main screen after login: a navigation drawer whose header shows the user's balance,
 * name, ID and avatar, a cart counter on the drawer's cart item, a notification badge on the
 * toolbar, and an interstitial ad. onCreate wires the views, view models and drawer toggle, adds
 * MainFragment on first creation, and forwards a share link or notification action in the launch
 * intent to its activity. onResume re-subscribes the profile and cart LiveData and tries to show
 * the ad. Once the options menu exists, it also re-subscribes unread notifications, so all of
 * these refresh whenever the screen returns. Drawer selections start other activities after a
 * short delay.
 */
package com.project.fotograpp.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.material.navigation.NavigationView
import com.project.fotograpp.R
import com.project.fotograpp.data.SessionsPreferences
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.util.ImageUtil
import com.project.fotograpp.util.formatRupiah
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.viewmodel.CartViewModel
import com.project.fotograpp.viewmodel.ProfileViewModel
import com.project.fotograpp.viewmodel.WithdrawViewModel

const val TOPIC = "/topcs/foto"

class MainDrawerActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener {

    private lateinit var toggle: ActionBarDrawerToggle
    private lateinit var drawer: DrawerLayout
    private lateinit var toolbarDrawer: Toolbar
    private lateinit var navigationView: NavigationView
    private lateinit var imageDrawer: ImageView
    private lateinit var txtName: TextView
    private lateinit var txtId: TextView
    private lateinit var txtAmount: TextView
    private lateinit var viewModel: ProfileViewModel
    private lateinit var viewModelWithdraw: WithdrawViewModel
    private lateinit var cartViewModel: CartViewModel
    private var recycleSearch: RecyclerView? = null
    private lateinit var counterView: TextView
    private lateinit var sessionsPreferences: SessionsPreferences
    private var notification = 0
    private lateinit var mInterstitialAd: InterstitialAd
    /**
     * Toolbar notification item, set once the options menu is created; onResume refreshes its
     * badge only when this is non-null.
     */
    var menuItem: MenuItem? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_drawer)
        sessionsPreferences = SessionsPreferences(this)
        // All three view models are scoped to the activity, so they outlive configuration changes
        // and every observer below attaches to the same instances.
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        cartViewModel = ViewModelProviders.of(this).get(CartViewModel::class.java)
        viewModelWithdraw = ViewModelProviders.of(this).get(WithdrawViewModel::class.java)
        drawer = findViewById(R.id.drawer_layout)
        // The four header views come from header 0 of nav_view, which is looked up again for each
        // one.
        imageDrawer = findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById(R.id.imageDrawer)
        txtName = findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById(R.id.txtName)
        txtId = findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById(R.id.txtId)
        txtAmount = findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById(R.id.txtAmount)
        toolbarDrawer = findViewById(R.id.toolbarDrawer)
        navigationView = findViewById(R.id.nav_view)
        setSupportActionBar(toolbarDrawer)
        supportActionBar?.title = null
        supportActionBar?.elevation = 0f
        val appBarLayout: View = findViewById(R.id.app_bar_layout)

        // Starts the ad request early; onResume runs right after onCreate, so its first show
        // attempt may find the ad still loading.
        initAdListener()


        // Ties the toolbar's navigation icon to the drawer; calling syncState after adding the
        // listener makes the icon match the drawer's current open or closed state.
        toggle = ActionBarDrawerToggle(
            this,
            drawer,
            toolbarDrawer,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )

        drawer.addDrawerListener(toggle)
        toggle.syncState()
        imageDrawer.setOnClickListener {
            val intent = Intent(this@MainDrawerActivity, MyProfileActivity::class.java)
            startActivity(intent)
        }
        navigationView.setNavigationItemSelectedListener(this)

        // Only on first creation: after recreation the fragment manager restores the existing
        // MainFragment, and adding again would stack a second copy in content_main.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.content_main, MainFragment()).commit()
        }
        // Both checks run on every creation, so a launch intent carrying a share link or the
        // notification action opens that screen above this one.
        getPhotoIdFromShareLink()
        intentToNotifcationActivity(intent)

    }

    // Opens the shared photo when the activity is started from a link with a "share" query parameter
    private fun getPhotoIdFromShareLink() {
        try {
            // For a URI whose query has share=42, DetailPhotoUserActivity gets "42" as
            // INTENT_PHOTO; a URI without that parameter, or no URI at all, does nothing, and any
            // exception is only printed.
            val data: Uri? = intent.data
            if (data != null) {
                val paths: List<String> = data.pathSegments
                val photoId: String? = data.getQueryParameter("share")
                if (photoId != null) {
                    val intentPhoto = Intent(this, DetailPhotoUserActivity::class.java)
                    intentPhoto.putExtra("INTENT_PHOTO", photoId)
                    startActivity(intentPhoto)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Reached from onCreateOptionsMenu, so the notification item is known only after the menu has
     * been inflated.
     */
    private fun setNotification(menu: Menu?) {
        menuItem = menu?.findItem(R.id.actionNotification)
        getDataNotification(menuItem)
    }

    /**
     * LOADING does nothing. SUCCESS with an empty list removes the badge. With 3 unread, it
     * installs notification_badge as the item's action view, shows "3" and gives the badge its own
     * click listener, since a custom action view does not route taps to onOptionsItemSelected.
     * ERROR shows a snackbar and logs the message.
     */
    private fun getDataNotification(menuItem: MenuItem?) {
        viewModelWithdraw.notificationIsNotRead.observe(this, Observer {
            when (it.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    // data!! throws if a SUCCESS arrives without data.
                    val size = it.data!!.size
                    if (size == 0) {
                        menuItem?.actionView = null
                    } else {
                        menuItem?.setActionView(R.layout.notification_badge)
                        val view = menuItem?.actionView as View
                        val badgeCounter: TextView = view.findViewById(R.id.notification_badge_counter)
                        val layout: FrameLayout = view.findViewById(R.id.badge_layout)
                        layout.bringToFront()
                        badgeCounter.text = size.toString()

                        layout.setOnClickListener {
                            intentToNotification()
                        }
                    }
                }
                Status.ERROR -> {
                    snackBarIconError(this, it.message.toString())
                    Log.d("MainDrawer", it.message.toString())

                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_main_drawer_toolbar, menu)
        setNotification(menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Reached when a running instance receives a new intent; onCreate passes the intent that
     * first created the activity here too.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intentToNotifcationActivity(intent)
    }

    /**
     * Only the exact action string checked here opens NotificationActivity; a null intent or any
     * other action is ignored through the safe call.
     */
    private fun intentToNotifcationActivity(intentNotification: Intent?) {
        try {
            if (intentNotification?.action == "ACTION_SHOW_TRACKING_FRAGMEN") {
                Log.d("MainDrawerActivity", "INTENT")
                Log.d("MainDrawerActivity", intentNotification?.action.toString())
                startActivity(Intent(this, NotificationActivity::class.java))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearTextSearch() {

    }

    /**
     * On SUCCESS, fills the drawer header: the balance through formatRupiah, first and last name
     * joined by a space, "ID: " followed by the user id, and the avatar drawn as a circle. Null
     * data leaves the header as it was, and ERROR shows a snackbar.
     */
    private fun setDataUser() {
        viewModel.getUsers().observe(this, Observer {
            when (it.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    it.data?.let { res ->
                        txtAmount.text = formatRupiah(res.balance)
                        txtName.text = "${res.first_name} ${res.last_name}"
                        txtId.text = "ID: ${res.userId}"
                        ImageUtil.imageGlideCircle(
                            this,
                            "avatar",
                            res.avatar,
                            imageDrawer
                        )

                    }

                }
                Status.ERROR -> {
                    snackBarIconError(this, it.message.toString())
                }
            }
        })
    }

    /**
     * Runs after onCreate and on each return from a launched activity, so profile, cart and ad are
     * retried every time; the notification observer is re-attached only once the menu exists.
     */
    override fun onResume() {
        super.onResume()
        setDataUser()
        setDataCart()
        showInterstitialAd()
        menuItem?.let { getDataNotification(it) }
    }

    private fun initAdListener() {
        // Initialises Mobile Ads and issues one interstitial load request per activity creation.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000")
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd.loadAd(AdRequest.Builder().build())
    }

    /**
     * Shows the interstitial only when its load has finished, otherwise just logs; either way it
     * then stores 1 through setNumber.
     */
    private fun showInterstitialAd() {
        val getSessionNumber = sessionsPreferences.getNumberPref
        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.")
        }
        sessionsPreferences.setNumber(1)
    }

    /**
     * An open drawer is closed first; only with it shut does back fall through to default
     * handling.
     */
    override fun onBackPressed() {
        drawer = findViewById(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Each action runs 100 ms after the selection, on the main thread. Home calls onBackPressed,
     * which closes the drawer if it is open; other items start their activity without closing the
     * drawer here. Returning true shows the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        Handler().postDelayed({
            when (item.itemId) {
                R.id.navHome -> {
                    onBackPressed()
                }
                R.id.navManage -> {
                    val intent = Intent(this, GalleryActivity::class.java)
                    // Passes the user id stored in SessionsPreferences as IDUSERINTENT.
                    intent.putExtra("IDUSERINTENT", sessionsPreferences.getIdUserPref)
                    startActivity(intent)
                }
                R.id.navTransaction -> {
                    val intent = Intent(this, TransactionActivity::class.java)
                    startActivity(intent)
                }
                R.id.navWithDraw -> {
                    val intent = Intent(this, WithdrawActivity::class.java)
                    startActivity(intent)
                }
                R.id.navFavorite -> {
                    val intent = Intent(this, FavoriteActivity::class.java)
                    startActivity(intent)
                }
                R.id.navUpload -> {
                    val intent = Intent(this, UploadPhotoMultipleActivity::class.java)
                    startActivity(intent)
                }
                R.id.navFindFriends -> {
                    val intent = Intent(this, FindFriendActivity::class.java)
                    intent.putExtra("IDFOLLOWINGINTENT", 0)
                    startActivity(intent)
                }
                R.id.navWithMyDownload -> {
                    val intent = Intent(this, MyDownloadActivity::class.java)
                    startActivity(intent)
                }
                R.id.navEvent -> {
                    val intent = Intent(this, EventActivity::class.java)
                    startActivity(intent)
                }
                R.id.navExplore -> {
                    val intent = Intent(this, ExploreActivity::class.java)
                    startActivity(intent)
                }
                R.id.navSettings -> {
                    val intent = Intent(this, SettingActivity::class.java)
                    startActivity(intent)
                }
                R.id.navSupport -> {
                    val intent = Intent(this, SupportActivity::class.java)
                    startActivity(intent)
                }
                R.id.navTopUp -> {
                    val intent = Intent(this, TopUpActivity::class.java)
                    startActivity(intent)
                }
                R.id.navCart -> {
                    val intent = Intent(this, ShoppingCartActivity::class.java)
                    startActivity(intent)
                }

            }
        }, 100)

        return true
    }

    /**
     * On SUCCESS, counts the list entries, so 4 items show "4" and null data shows "0". The
     * counter is the R.id.counter view inside the action view of the drawer's navCart item, looked
     * up again on each update. ERROR shows a snackbar.
     */
    private fun setDataCart() {
        cartViewModel.cart.observe(this, Observer {
            when (it.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    var itemCartCount = 0
                    it.data?.forEach { cart ->
                        itemCartCount++
                    }
                    counterView =
                        navigationView.menu.findItem(R.id.navCart).actionView.findViewById(R.id.counter)

                    if (itemCartCount > 0) {
                        counterView.text = itemCartCount.toString()
                    } else {
                        counterView.text = "0"
                    }
                }
                Status.ERROR -> {
                    snackBarIconError(this, it.message.toString())
                }
            }
        })
    }

    /**
     * Covers the notification icon while it has no badge; once the badge is installed, its own
     * listener opens the same screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionNotification) {
            intentToNotification()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shared by the toolbar item handler and the badge click listener as the single route to
     * NotificationActivity.
     */
    fun intentToNotification() {
        startActivity(Intent(this, NotificationActivity::class.java))
    }
}
