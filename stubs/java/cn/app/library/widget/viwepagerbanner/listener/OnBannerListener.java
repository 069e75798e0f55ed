// Stand-in for the unpublished base library cn.app.library: tells which banner page was tapped.
package cn.app.library.widget.viwepagerbanner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
