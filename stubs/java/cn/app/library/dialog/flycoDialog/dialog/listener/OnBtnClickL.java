// Stand-in for the unpublished base library cn.app.library: a dialog button's click.
package cn.app.library.dialog.flycoDialog.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
