/*
 * Covers the wallet screens reached from the drawer: top up, withdraw, transaction history, and
 * the bank and password sheets in Settings. Each test registers and signs in a fresh user, often
 * seeds the stub server directly (bank data, an approved top-up, an order) and then drives a
 * screen, reading outcomes from on-screen text, toasts and the server's profile and login
 * endpoints. Requests move from REQUEST to APPROVE only when the test posts to the admin approve
 * endpoint. Helpers cope with loading that finishes later: pickBank and sheet poll until data or
 * the dialog is there, and run advances the main looper's clock.
 */
package com.project.fotograpp.jobs;

import static com.project.fotograpp.AppDriver.albumWithPhoto;
import static com.project.fotograpp.AppDriver.field;
import static com.project.fotograpp.AppDriver.launch;
import static com.project.fotograpp.AppDriver.open;
import static com.project.fotograpp.AppDriver.register;
import static com.project.fotograpp.AppDriver.row;
import static com.project.fotograpp.AppDriver.rows;
import static com.project.fotograpp.AppDriver.shows;
import static com.project.fotograpp.AppDriver.signIn;
import static com.project.fotograpp.AppDriver.text;
import static com.project.fotograpp.AppDriver.unique;
import static com.project.fotograpp.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.project.fotograpp.R;
import com.project.fotograpp.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Top up, withdraw, bank details, transaction history, change password. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private String name;
    /**
     * Server id of the signed-in user, sent as user_id in every seeding post.
     */
    private String id;

    @Before
    public void signedIn() throws Exception {
        StubServer.ensureRunning();
        // A unique name per test keeps accounts from clashing on the shared stub server.
        name = unique("wallet");
        id = register(name, "secret1");
        signIn(name, "secret1");
    }

    @Test
    public void topUpSendsTheTypedAmountAndTheStatusTabShowsItUntilApproved() throws Exception {
        Activity drawer = launch();
        Activity topUp = open(drawer, R.id.navTopUp);
        topUp.findViewById(R.id.btn20k).performClick();
        // A preset button fills the nominal label; the typed amount below then replaces it and is
        // what gets sent.
        assertEquals("Rp. 20000", text(topUp, R.id.txt_nominal_harga));
        type(topUp, R.id.edtxNominal, "35000");
        pickBank(topUp.findViewById(R.id.spinner));
        // The account name fills in after a bank is picked, so wait for it before submitting.
        assertTrue(waitUntil(() -> text(topUp, R.id.edtxAccName).equals("PT Fotograpp Indonesia")));
        topUp.findViewById(R.id.btnSubmit).performClick();
        assertTrue(waitUntil(() -> shows(topUp, "Permintaan top up Rp 35000 terkirim, menunggu konfirmasi")));

        // Each open yields a new screen that loads afresh, so it sees the request just made.
        assertEquals("REQUEST", status(open(drawer, R.id.navTopUp)));
        // The request id is read from the user's top-up status and approved on the server side.
        StubServer.post("admin/approve.php", "type", "topup", "id",
                field(StubServer.post("json/paymentstatustopup.php", "user_id", id), "id"));
        assertEquals("APPROVE", status(open(drawer, R.id.navTopUp)));
        // Approval credits the typed amount to the balance of a user who started with none.
        assertEquals("35000", field(StubServer.post("json/myprofile.php", "user_id", id), "balance"));
    }

    @Test
    public void topUpRefusesAClearedAmountAndTheBankPlaceholder() throws Exception {
        Activity drawer = launch();
        Activity topUp = open(drawer, R.id.navTopUp);
        topUp.findViewById(R.id.btn50k).performClick();
        // Clearing the field after a preset leaves no amount; the preset alone does not count.
        type(topUp, R.id.edtxNominal, "");
        topUp.findViewById(R.id.btnSubmit).performClick();
        assertTrue(waitUntil(() -> shows(topUp, "Pilih nominal yang akan ditransfer")));
        // A fresh screen has no bank picked, so with a valid amount the bank placeholder is the
        // only gap left.
        Activity again = open(drawer, R.id.navTopUp);
        type(again, R.id.edtxNominal, "50000");
        again.findViewById(R.id.btnSubmit).performClick();
        assertTrue(waitUntil(() -> shows(again, "Pilih bank kamu")));
    }

    @Test
    public void withdrawSendsTheAmountWithThePasswordAndListsTheRequest() throws Exception {
        // Bank data is stored on the server first so the withdraw screen shows it prefilled.
        StubServer.post("json/updatedataakun.php", "user_id", id, "bank_name", "BCA", "bank_account", "Ana", "no_account", "123");
        approvedTopUp("50000");
        Activity drawer = launch();
        Activity withdraw = open(drawer, R.id.navWithDraw);
        // The shown balance equals the approved top-up.
        assertTrue(waitUntil(() -> text(withdraw, R.id.txtMoney).equals("Rp 50000")));
        assertEquals("BCA", text(withdraw, R.id.edtxNamaBank));
        type(withdraw, R.id.edtxJumlah, "20000");
        type(withdraw, R.id.edtxPassword, "secret1");
        withdraw.findViewById(R.id.btnWithdraw).performClick();
        assertTrue(waitUntil(() -> shows(withdraw, "Permintaan penarikan Rp 20000 terkirim, menunggu konfirmasi")));
        // The withdrawal is listed on the status tab as a pending request.
        assertEquals("REQUEST", status(open(drawer, R.id.navWithDraw)));
    }

    @Test
    public void withdrawNeedsAnAmountAndTheRightPassword() throws Exception {
        StubServer.post("json/updatedataakun.php", "user_id", id, "bank_name", "BCA", "bank_account", "Ana", "no_account", "123");
        Activity withdraw = open(launch(), R.id.navWithDraw);
        // Only waits for the bank to load; the result is not asserted.
        waitUntil(() -> text(withdraw, R.id.edtxNamaBank).equals("BCA"));
        withdraw.findViewById(R.id.btnWithdraw).performClick();
        // The checks run amount first, then password, each click stopping at the first empty
        // field.
        assertEquals("kolom belum diisi", withdraw.<EditText>findViewById(R.id.edtxJumlah).getError().toString());
        type(withdraw, R.id.edtxJumlah, "1000");
        withdraw.findViewById(R.id.btnWithdraw).performClick();
        assertEquals("kolom belum diisi", withdraw.<EditText>findViewById(R.id.edtxPassword).getError().toString());
        type(withdraw, R.id.edtxPassword, "wrong1");
        withdraw.findViewById(R.id.btnWithdraw).performClick();
        // A wrong password is refused with a message.
        assertTrue(waitUntil(() -> shows(withdraw, "Password salah")));
    }

    @Test
    public void bankDetailsAreSavedFromSettingsAndPrefilledNextTime() throws Exception {
        Activity settings = open(launch(), R.id.navSettings);
        settings.findViewById(R.id.linearDataAkun).performClick();
        // The bank sheet opens from a coroutine, so it is awaited rather than read at once.
        Dialog sheet = sheet();
        sheet.findViewById(R.id.imgSave).performClick();
        // Saving with the placeholder bank is refused with a toast.
        assertEquals("Pilih nama bank", ShadowToast.getTextOfLatestToast());
        pickBank(sheet.findViewById(R.id.spinnerNamaBank));
        ((EditText) sheet.findViewById(R.id.edtxNamaRekening)).setText("Ana Putri");
        ((EditText) sheet.findViewById(R.id.edtxNmrRekening)).setText("555");
        sheet.findViewById(R.id.imgSave).performClick();
        assertTrue(waitUntil(() -> "Data rekening berhasil disimpan".equals(ShadowToast.getTextOfLatestToast())));
        // A successful save closes the sheet.
        assertFalse(sheet.isShowing());

        open(launch(), R.id.navSettings).findViewById(R.id.linearDataAkun).performClick();
        Dialog again = sheet();
        // The stored account number is prefilled when the sheet opens again.
        assertTrue(waitUntil(() -> "555".equals(((EditText) again.findViewById(R.id.edtxNmrRekening)).getText().toString())));
        assertEquals("BCA", field(StubServer.post("json/myprofile.php", "user_id", id), "bank_name"));
        // the stored bank shows selected and counts: changing only the account number saves
        Spinner banks = again.findViewById(R.id.spinnerNamaBank);
        // A selection above 0 means the stored bank, not the placeholder, is selected, so it
        // passes the check on save.
        assertTrue(waitUntil(() -> banks.getSelectedItemPosition() > 0));
        ((EditText) again.findViewById(R.id.edtxNmrRekening)).setText("777");
        again.findViewById(R.id.imgSave).performClick();
        assertTrue(waitUntil(() -> !again.isShowing()));
        // The server holds the new account number.
        assertEquals("777", field(StubServer.post("json/myprofile.php", "user_id", id), "no_account"));
    }

    @Test
    public void transactionHistoryMergesTopUpsPurchasesAndWithdrawals() throws Exception {
        StubServer.post("json/updatedataakun.php", "user_id", id, "bank_name", "BCA", "bank_account", "Ana", "no_account", "123");
        approvedTopUp("20000");
        String seller = register(unique("seller"), "secret1");
        // A seller's album with one photo priced 5000 gives something to buy.
        String album = albumWithPhoto(seller, unique("al"), "5000");
        String photo = field(StubServer.post("json/photoalbum.php", "album_id", album), "photo_id");
        // The order id is built from the buyer id, so it is unique per test user; order and detail
        // together record the purchase.
        StubServer.post("json/addorder.php", "id_order", "o" + id, "user_id", id, "subtotal", "5000");
        StubServer.post("json/addorderdetail.php", "id_order", "o" + id, "user_id", id, "photo_id", photo, "price", "5000");
        // A withdrawal made directly on the server, the third kind of entry.
        StubServer.post("json/withdraw.php", "user_id", id, "password", "secret1", "amount", "1000");

        Activity history = open(launch(), R.id.navTransaction);
        RecyclerView list = history.findViewById(R.id.recyclePayment);
        // The third row is fetched once first, so reading starts only after row has returned it.
        row(list, 2);
        List<String> notes = new ArrayList<>();
        for (int i = 0; i < 3; i++) notes.add(text(row(list, i), R.id.txtKet));
        assertEquals(3, rows(list));
        // containsAll ignores order, so the test does not depend on how the history sorts the
        // three kinds.
        assertTrue(notes.containsAll(List.of("TOPUP", "PHOTO", "WITHDRAW")));
    }

    @Test
    public void changePasswordSwitchesTheLoginAndTheSheetOpensAgainAfterwards() throws Exception {
        Activity settings = open(launch(), R.id.navSettings);
        settings.findViewById(R.id.linearChangePassword).performClick();
        Dialog sheet = sheet();
        fill(sheet, "secret1", "newpass1", "newpass2");
        // Mismatched new and confirmation passwords are refused with a toast.
        assertEquals("password baru kamu tidak sama dengan konfirmasi password", ShadowToast.getTextOfLatestToast());
        fill(sheet, "secret1", "newpass1", "newpass1");
        // Matching passwords are accepted, reported on the settings screen and the sheet closes.
        assertTrue(waitUntil(() -> shows(settings, "Password berhasil diubah")));
        assertFalse(sheet.isShowing());

        settings.findViewById(R.id.linearChangePassword).performClick();
        Dialog again = sheet();
        // A second of main-looper time passes, and the reopened sheet must still be showing.
        run(1000);
        assertTrue(again.isShowing());
        // Only the new password logs in now; the old one is rejected.
        assertEquals("1", field(StubServer.post("json/login.php", "username", name, "password", "newpass1"), "success"));
        assertEquals("0", field(StubServer.post("json/login.php", "username", name, "password", "secret1"), "success"));
    }

    private void approvedTopUp(String amount) throws Exception {
        // Seeds a top-up directly on the server and approves it, so the balance rises by amount
        // without using the UI.
        StubServer.post("json/topup.php", "user_id", id, "amount", amount, "bank_name", "BCA", "bank_account", "Ana", "no_account", "1");
        StubServer.post("admin/approve.php", "type", "topup", "id",
                field(StubServer.post("json/paymentstatustopup.php", "user_id", id), "id"));
    }

    private static void fill(Dialog sheet, String old, String fresh, String confirm) {
        ((EditText) sheet.findViewById(R.id.edtxPasswordLama)).setText(old);
        ((EditText) sheet.findViewById(R.id.edtxPassBaru)).setText(fresh);
        ((EditText) sheet.findViewById(R.id.edtxConfirmPassBaru)).setText(confirm);
        // Taps save after filling old, new and confirmation passwords; it does not wait, so
        // callers check the outcome.
        sheet.findViewById(R.id.imgSave).performClick();
    }

    /** Picks the first bank after the "Pilih Bank" placeholder, once the banks are loaded. */
    private static void pickBank(Spinner spinner) {
        // More than one item means banks arrived beyond the placeholder.
        assertTrue(waitUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1));
        spinner.setSelection(1);
        // Half a second of looper time lets the selection be handled.
        run(500);
    }

    private static void run(long ms) {
        // Runs main-looper tasks due within the given time, advancing Robolectric's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The bottom sheet the screen shows (Settings opens the bank sheet from a coroutine, so it waits). */
    private static Dialog sheet() {
        AtomicReference<Dialog> sheet = new AtomicReference<>();
        // updateAndGet re-reads the latest dialog on every poll, so a sheet opened later is picked
        // up; it must be a bottom sheet and showing.
        assertTrue(waitUntil(() -> sheet.updateAndGet(d -> ShadowDialog.getLatestDialog()) instanceof BottomSheetDialog
                && sheet.get().isShowing()));
        return sheet.get();
    }

    /**
     * The status shown on the first row of the screen's payment-status list, after tapping its "Payment Status" tab
     * (the pager resumes, and so loads, only the page shown).
     */
    private static String status(Activity screen) {
        // Tab 1 is the payment-status tab; selecting it shows, and so loads, that page.
        screen.<TabLayout>findViewById(R.id.tabLayout).getTabAt(1).select();
        // Reads the status of the newest-listed entry, the first row.
        return text(row(screen.findViewById(R.id.recyclePayment), 0), R.id.txtStatus);
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }
}
