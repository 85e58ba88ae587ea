// Stand-in for androidx.fragment.app.DialogFragment (tidied names): dialog = mDialog,
// present = show(FragmentManager, tag), dismiss(b, b) = dismissInternal, resources = getResources,
// string = getString, getContextOrNull = getContext. It really shows a Dialog.
package fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseDialogFragment extends PageFragment {
    public Dialog dialog;
    /** Set while the fragment's view exists (from just before onCreateView). */
    public ViewLifecycleOwner viewLifecycleOwner;
    private boolean dismissed;

    /**
     * This builds a plain Dialog with no theme. androidx DialogFragment builds its dialog with the
     * fragment's theme from getTheme().
     */
    public Dialog onCreateDialog() {
        return new Dialog(requireContext());
    }

    /** Builds the dialog, then the content view it shows. */
    @Override
    public View performCreateView(LayoutInflater inflater, ViewGroup container) {
        dialog = onCreateDialog();
        viewLifecycleOwner = new ViewLifecycleOwner();
        View view = onCreateView(LayoutInflater.from(dialog.getContext()), null);
        if (view == null) {
            viewLifecycleOwner = null;
        } else {
            dialog.setContentView(view);
        }
        return view;
    }

    public void onStart() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * The dialog is shown at once, through onStart. androidx show commits a fragment transaction,
     * and the dialog appears later, when the fragment starts.
     */
    public void present(FragmentHost host, String tag) {
        dismissed = false;
        host.add(this, tag, null);
        dialog.setOnDismissListener(d -> dismiss(true, true));
        onStart();
    }

    public void dismiss(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            if (!fromOnDismiss) {
                dialog.dismiss();
            }
        }
        viewLifecycleOwner = null;
        if (getParentHost() != null) {
            getParentHost().remove(this);
        }
    }

    public Resources resources() {
        return requireContext().getResources();
    }

    public String string(int id) {
        return resources().getString(id);
    }

    public Context getContextOrNull() {
        return getActivity();
    }
}
