// Stand-in for the item type the pager holds (ui.pager.ItemInfo, PagerAdapterBase): an androidx
// Fragment. The Fragment stand-in androidx.fragment.app.Fragment extends it, so every fragment can be a pager item.
package pages;

public abstract class PageFragment {
}
