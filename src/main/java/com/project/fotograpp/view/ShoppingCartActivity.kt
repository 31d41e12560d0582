/*
 * Shows the user's cart as a one-column list, keeps a running total of the checked items, and
 * turns those items into an order that is only allowed when the loaded balance covers their sum.
 * onCreate builds the progress dialog, view model and adapter, then setData observes the cart, and
 * each successful cart load chains into setDataProfile to fetch the balance. onClick wires item
 * checks, deletes and the submit button. Submitting creates the order under a generated id. It
 * then runs deleteCartCheckOut for each checked item, which removes the cart entry and, through
 * addOrderDetail, attaches the photo to the order, suspending until the server answers. The price
 * and balance fields are shared and rewritten by these observers.
 */
package com.project.fotograpp.view

import android.Manifest
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.project.fotograpp.R
import com.project.fotograpp.adapter.CartAdapter
import com.project.fotograpp.data.SessionsPreferences
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.ActivityShoppingCartBinding
import com.project.fotograpp.model.Cart
import com.project.fotograpp.util.hideKeyboard
import com.project.fotograpp.util.myToast
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.util.snackBarIconSuccess
import com.project.fotograpp.viewmodel.CartViewModel
import dmax.dialog.SpotsDialog
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ShoppingCartActivity : AppCompatActivity() {
    private lateinit var sessionsPreferences: SessionsPreferences
    private lateinit var dataBinding: ActivityShoppingCartBinding
    private lateinit var cartAdapter: CartAdapter
    private lateinit var cartViewModel: CartViewModel
    private lateinit var alertDialog: AlertDialog
    /**
     * Request code sent with the storage permission request in checkImage.
     */
    private val PERMISSION_CODE = 1000

    /**
     * Sum of the prices of checked items. onCheckedItem and deleteCart rebuild it from zero, and
     * addOrderDetail resets it to 0 after each successful detail. The total label shows it as "Rp
     * " followed by the number.
     */
    var price = 0
    /**
     * Balance from the last successful profile load, truncated by toInt. Until that load arrives
     * it is 0, so any nonzero subtotal is rejected at submit.
     */
    var balance = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_shopping_cart)

        // The dialog cannot be cancelled by the user. It is shown before each request and
        // dismissed by the observers' success or error branches.
        alertDialog = SpotsDialog.Builder().setCancelable(false).setContext(this).build()
        sessionsPreferences = SessionsPreferences(this)

        // ViewModelProviders.of(this) gives a view model scoped to this activity, so it outlives
        // configuration changes.
        cartViewModel = ViewModelProviders.of(this).get(CartViewModel::class.java)
        // The adapter starts empty and is filled by the cart observer in setData.
        val items = ArrayList<Cart>()
        cartAdapter = CartAdapter(items, this)
        // Keeps the progress bar drawn above the list.
        dataBinding.progressBar.bringToFront()
        initToolbar()
        // setData and onClick both use cartAdapter, so they must run after it is created.
        setData()
        onClick()
    }

    /**
     * Shows the dialog and observes the cart. The dialog stays up until setDataProfile finishes or
     * the cart load fails; statuses other than SUCCESS and ERROR change nothing.
     */
    fun setData() {
        alertDialog.show()
        cartViewModel.cart.observe(this, Observer { resouce ->
            when (resouce.status) {
                Status.SUCCESS -> {
                    with(dataBinding.recycleShopping) {

                        // The layout manager and adapter are set again on every successful load.
                        this.layoutManager = GridLayoutManager(this@ShoppingCartActivity, 1)
                        this.adapter = cartAdapter
                    }
                    resouce.data?.let { items ->
                        cartAdapter.updateNews(items)
                    }

                    // The balance is loaded only after the cart arrives, so one dialog covers both
                    // requests.
                    setDataProfile()
                }
                Status.ERROR -> {
                    alertDialog.dismiss()
                    snackBarIconError(this, resouce.message.toString())

                }

            }
        })
    }

    /**
     * Loads the user profile to refresh balance, then dismisses the dialog that setData opened.
     */
    private fun setDataProfile() {
        alertDialog.show()
        cartViewModel.getUsers().observe(this, Observer { response ->
            when (response.status) {
                Status.ERROR -> {
                    alertDialog.dismiss()
                    snackBarIconError(this, response.message.toString())

                }
                Status.SUCCESS -> {
                    response.data?.let { data ->
                        balance = data.balance.toInt()
                        // The progress bar is hidden only when data is present, but the dialog is
                        // dismissed in either case.
                        dataBinding.progressBar.visibility = View.GONE
                    }
                    alertDialog.dismiss()

                }
            }
        })

    }

    private fun onClick() {
        // The adapter calls back here when a row is deleted or its check state changes.
        cartAdapter.SetOnItemClick(object : CartAdapter.OnItemOnClick {
            override fun deletedItem(position: Int, cart: Cart) {
                deleteCart(position, cart.kode_cart)
            }

            // Rebuilds the total from every checked row. For example, checked prices 15000 and
            // 20000 give price 35000 and the label "Rp 35000".
            override fun onCheckedItem() {

                price = 0
                for (data in cartAdapter.totalList) {
                    if (data.isCheck) {
                        price += data.price
                    }
                }
                dataBinding.txtHarga.text = "Rp $price"
            }

        })
        // The select-all box changes every row through the adapter, then calls the same callback
        // directly so the total follows.
        dataBinding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            cartAdapter.changeCheckedBtn(isChecked)
            cartAdapter.listener.onCheckedItem()
        }
        dataBinding.btnSubmit.setOnClickListener {
            // Runs on the main thread. btnBayarFalse blocks a second submit until one of the
            // branches below calls btnBayarEnabled.
            CoroutineScope(Dispatchers.Main).launch {
                btnBayarFalse()
                var subTotal = 0
                val data = cartAdapter.totalList
                val dataSubmit = ArrayList<Cart>()

                // This runs on the same main dispatcher and is awaited at once, so dataSubmit and
                // subTotal are complete before the checks.
                async {
                    for (item in data) {
                        if (item.isCheck) {
                            dataSubmit.add(item)
                            subTotal += item.price
                        }
                    }
                }.await()
                delay(300)

                // The balance check runs before the empty check. With balance 30000 and subTotal
                // 35000, submission stops here. With nothing checked, subTotal is 0, so this
                // passes and the next branch reports the empty selection.
                if (balance < subTotal)
                {
                    btnBayarEnabled()
                    hideKeyboard(this@ShoppingCartActivity)
                    snackBarIconError(this@ShoppingCartActivity, "Saldo kamu tidak cukup")

                }
                else if (dataSubmit.size == 0)
                {
                    btnBayarEnabled()
                    hideKeyboard(this@ShoppingCartActivity)
                    snackBarIconError(this@ShoppingCartActivity, "Kamu belum memilih item")
                }
                else {

                    // The id is the user id plus a timestamp plus a random 0–9999, with dots,
                    // colons and spaces stripped. On API 26+ this leaves only digits; the older
                    // format keeps the month name and AM/PM letters.
                    val idOrder = getIdOrder().replace(".", "").replace(":", "")
                        .replace(" ", "")
                    hideKeyboard(this@ShoppingCartActivity)
                    alertDialog.show()
                    // The order header is created first; its items are attached only in the
                    // SUCCESS branch.
                    cartViewModel.getSendOrder(idOrder, subTotal)
                        .observe(this@ShoppingCartActivity, Observer { response ->

                            when (response.status) {
                                Status.LOADING -> {
                                    alertDialog.show()
                                }
                                // Order created; the checked items are now moved from the cart
                                // into the order.
                                Status.SUCCESS -> {
                                    // Add Item to Order Cart
                                    CoroutineScope(Dispatchers.Main).launch {
                                        // job1 gives the message of an item that was not bought, or null
                                        val job1 = async {
                                            var failed: String? = null
                                            val size = dataSubmit.size - 1
                                            if ((0..size).isEmpty()) {

                                            } else {
                                                // Each item is awaited before the next starts, so
                                                // requests run one at a time. failed ends up holding
                                                // the message of the last item that failed.
                                                for (i in (0..size)) {
                                                    async { deleteCartCheckOut(i, dataSubmit[i], idOrder) }.await()?.let { failed = it }
                                                }
                                            }
                                            failed
                                        }
                                        delay(300)
                                        // Waits for all items, then reloads the cart so moved
                                        // items disappear and any item whose detail failed shows
                                        // again.
                                        val job2 = async { job1.await()
                                            setData() }
                                        // Also waits for all items, then unlocks the button and
                                        // reports either the last failure or the order response's
                                        // message.
                                        val job3 = async { val failed = job1.await()
                                            btnBayarEnabled()
                                            alertDialog.dismiss()
                                            if (failed != null) snackBarIconError(this@ShoppingCartActivity, failed)
                                            else snackBarIconSuccess(
                                                this@ShoppingCartActivity,
                                                response.data!!.message.toString()
                                            )}
                                        job1.await()
                                        job2.await()
                                        job3.await()
                                    }
                                }
                                // The order was not created, so the cart is untouched and the user
                                // can submit again.
                                Status.ERROR -> {
                                    alertDialog.dismiss()
                                    btnBayarEnabled()
                                    dataBinding.progressBar.visibility = View.GONE
                                    myToast(this@ShoppingCartActivity, response.message.toString())
                                }

                            }
                        })
                }
            }
        }
    }

    /**
     * Returns once the item is settled: null when it left the cart for the order, else the
     * server's message (the item then stays in the cart).
     */
    suspend fun deleteCartCheckOut(position: Int, cart: Cart, idOrder: String): String? = suspendCoroutine { done ->
        cartViewModel.getDeleteCart(cart.kode_cart).observe(this, Observer { response ->
            when (response.status) {
                // On success the continuation is handed on, and addOrderDetail resumes it once the
                // detail request answers.
                Status.SUCCESS -> {
                    addOrderDetail(
                        position,
                        cart.photo_id,
                        cart.price.toString(),
                        idOrder,
                        done
                    )
                }
                // Deletion failed, so the item stays in the cart and the message is returned to
                // the submit loop.
                Status.ERROR -> {
                    Log.d("ShoppingCartAcitvity", "Order detail " + response.message)
                    done.resume(response.message)
                }
            }
        })

    }


    /**
     * Removes one entry via the trash action. The row at position leaves the list only after the
     * server confirms, then the total is rebuilt from the remaining checked rows.
     */
    private fun deleteCart(position: Int, kode_cart: String) {
        cartViewModel.getDeleteCart(kode_cart).observe(this, Observer { response ->
            when (response.status) {
                Status.ERROR -> {
                    // Hides the progress bar shown by the LOADING branch below.
                    dataBinding.progressBar.visibility = View.GONE
                    Log.e("CartActivity", response.message.toString())

                    snackBarIconError(this, response.message.toString())
                }
                Status.LOADING -> {
                    dataBinding.progressBar.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    dataBinding.progressBar.visibility = View.GONE
                    cartAdapter.removeItemList(position)
                    price = 0
                    for (i in cartAdapter.totalList) {
                        if (i.isCheck) {
                            price += i.price
                            Log.e("CartActivity", i.isCheck.toString())
                        }
                    }
                    dataBinding.txtHarga.text = "Rp $price"
                }
            }
        })
    }

    /**
     * Attaches one photo with its price to the order id and resumes done: null on success, or the
     * server message on error.
     */
    private fun addOrderDetail(position: Int, photoId: Int, harga: String, id_order: String, done: Continuation<String?>) {
        cartViewModel.getSendOrderDetail(id_order, photoId, harga)
            .observe(this, Observer { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        // Clears the shown total, since the checked items have been taken out of
                        // the cart.
                        price = 0
                        dataBinding.txtHarga.text = "Rp $price"
                        done.resume(null)
                    }
                    // Before resuming, the photo is added back to the cart. done resumes with the
                    // detail error's message on the add-cart observer's first emission, whatever
                    // its status.
                    Status.ERROR -> {
                        Log.d("ShoppingCartAcitvity", "Order detail " + response.message)
                        // The photo was not bought, so its deleted cart entry is put back.
                        cartViewModel.getAddCart(photoId.toString()).observe(this, Observer { done.resume(response.message) })
                    }
                }
            })

    }

    /**
     * Returns true when both storage permissions are granted or the API level is below 23.
     * Otherwise it requests them and returns false, so the caller has to try again once they are
     * granted.
     */
    private fun checkImage(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_DENIED || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_DENIED
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    PERMISSION_CODE
                )
                return false
            } else
                return true
        } else
            return true
    }


    /**
     * Queues the file with the system DownloadManager over Wi-Fi or mobile data, saving it in the
     * public Downloads folder with a notification on completion. Title and file name each read the
     * clock separately, so they can carry different millisecond values.
     */
    private fun downloadImageUrl(photo: String) {
        try {

      val url = "http://api.sample-gallery.example/json/images/upload/${photo}"
            val request = DownloadManager.Request(Uri.parse(url))
            request.apply {
                setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                //set title
                setTitle("Images ${ System.currentTimeMillis()}")
                //set description
                setDescription("The file is downloading...")
                //set notification visible after download
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                //target destination
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Images ${System.currentTimeMillis()}")
            }
            //start download
            val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.enqueue(request)

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    /**
     * Builds the raw order id from the stored user id, the current time and a random number below
     * 10000. The format depends on API level because java.time is only available from API 26.
     */
    fun getIdOrder(): String {
        val m = Random().nextInt(10000)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val oDate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy. HH:mm:ss"))
            return sessionsPreferences.getIdUserPref + oDate + m
        } else {
            val date = Date()
            val simpleDateFormat = SimpleDateFormat("MMM dd yyyy HH:mma")
            val oDate = simpleDateFormat.format(date)

            return sessionsPreferences.getIdUserPref + oDate + m

        }
    }

    /**
     * Restores the enabled colours and background after a submit ends or is rejected.
     */
    fun btnBayarEnabled() {
        dataBinding.btnSubmit.isEnabled = true
        dataBinding.btnSubmit.apply {
            setTextColor(resources.getColor(R.color.grey_100))
            setBackgroundResource(R.drawable.btn_rounded_primary)
        }
    }

    /**
     * Greys the button out while a submit is in progress.
     */
    fun btnBayarFalse() {
        dataBinding.btnSubmit.isEnabled = false
        dataBinding.btnSubmit.apply {
            setTextColor(resources.getColor(R.color.md_white_1000))
            setBackgroundResource(R.drawable.btn_rounded_grey)
        }
    }


    /**
     * Shows the up arrow in the action bar; onOptionsItemSelected handles its tap.
     */
    private fun initToolbar() {
        supportActionBar?.title = "Shopping Cart"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes this screen instead of navigating to a parent activity.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
