/*
 * Drives the address list and the add/edit form against the test server, covering two cases:
 * adding, renaming and deleting addresses, and truncated server answers that must leave every
 * screen open and the list unchanged. Both tests use fillAndSave, which fills the form, confirms
 * the region picker and saves with the toolbar button.
 */
package com.ixsator.webview.ui.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixsator.webview.R;

import org.junit.Test;

/** Job 37: the shipping addresses. */
public class AddressTest extends Buyer {

    /**
     * The region is never typed: confirming the picker as it opens must give the region asserted
     * below, so both tests depend on the picker's starting choice.
     */
    static void fillAndSave(ManageAddressActivity m, String name, String tel) {
        type(m, R.id.ed_name, name);
        type(m, R.id.ed_tel, tel);
        type(m, R.id.ed_address, "科技园1号");
        click(m, R.id.choice_adress);
        // The picker is a dialog, so its confirm button is found by text under the latest dialog's
        // window, not by id in the form.
        clickText(dialog().getWindow().getDecorView(), "确定");
        assertEquals("广东省   广州市   天河区", text(m, R.id.region));
        // Saving answers asynchronously, so callers await the outcome.
        click(m, R.id.base_toolbar_right);
    }

    @Test
    public void addEditAndDeleteAddresses() {
        login("13608080008");
        AddressListActivity list = open(AddressListActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.address_recycler);
        // The empty list's load shows nothing to await, so settle gives it time before rows are
        // counted.
        settle();

        click(list, R.id.base_toolbar_right);
        Intent add = next(list);
        assertEquals("0", add.getStringExtra("myType"));
        assertEquals("1", add.getStringExtra("is_default"));
        ManageAddressActivity m = open(add);
        fillAndSave(m, "张三", "13600000001");
        // Waiting only for the form to finish would race the list's reload, so the row count is
        // awaited too.
        await(() -> m.isFinishing() && count(rows) == 1);
        assertEquals("添加成功", toast());
        rowWith(rows, "张三 (13600000001)");

        // touch gives the row its handlers and opens its item dialog; item 1 opens the form filled
        // with this address.
        touch(rows, 0);
        pick(1);
        ManageAddressActivity edit = open(next(list));
        assertEquals("张三", text(edit, R.id.ed_name));
        type(edit, R.id.ed_name, "张三丰");
        click(edit, R.id.base_toolbar_right);
        await(() -> edit.isFinishing());
        assertEquals("修改成功", toast());
        await(() -> texts(rows).contains("张三丰 (13600000001)"));
        // The list joins the region with single spaces, while the form shows three.
        rowWith(rows, "广东省 广州市 天河区");

        click(list, R.id.base_toolbar_right);
        ManageAddressActivity second = open(next(list));
        fillAndSave(second, "李四", "13600000002");
        await(() -> count(rows) == 2);

        // The second row is deleted, and the remaining row shows the renamed first address.
        click(touch(rows, 1), R.id.delete);
        await(() -> count(rows) == 1);
        assertEquals("删除成功", toast());
        rowWith(rows, "张三丰 (13600000001)");
    }

    @Test
    public void brokenAnswersCloseTheDialogAndKeepTheScreens() {
        String uid = login("13911110008");
        // The address is seeded through the shop action, so the list starts with one row without
        // using the form.
        addAddress(uid, "张三");
        AddressListActivity list = open(AddressListActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.address_recycler);
        await(() -> count(rows) == 1);

        // A broken answer (as on a network failure) closes the dialog and changes nothing.
        touch(rows, 0);
        // The next answer on this path is cut-off JSON with status 200, so parsing fails although
        // the request succeeds.
        server.answerNext("api/mygoods/editaddress", 200, "{\"code\":");
        pick(0);
        await(() -> !dialog().isShowing());
        server.answerNext("api/mygoods/deladdress", 200, "{\"code\":");
        click(touch(rows, 0), R.id.delete);
        await(() -> !dialog().isShowing());
        assertFalse(list.isFinishing());

        touch(rows, 0);
        pick(1);
        ManageAddressActivity edit = open(next(list));
        server.answerNext("api/mygoods/editaddress", 200, "{\"code\":");
        click(edit, R.id.base_toolbar_right);
        await(() -> !dialog().isShowing());
        assertFalse(edit.isFinishing());

        click(list, R.id.base_toolbar_right);
        ManageAddressActivity add = open(next(list));
        server.answerNext("api/mygoods/addaddress", 200, "{\"code\":");
        fillAndSave(add, "李四", "13600000002");
        await(() -> !dialog().isShowing());
        assertFalse(add.isFinishing());
        // The add form stays open and the list still has its one row.
        assertEquals(1, count(rows));
    }
}
