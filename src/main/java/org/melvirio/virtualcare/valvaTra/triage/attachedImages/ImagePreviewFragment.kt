/*
 * Full-screen preview of one attached image whose URI arrives as a navigation argument. The image
 * is loaded with Glide into the layout's image view while a loading dialog is shown, and either
 * listener callback dismisses it. The toolbar, inflated here and handed to MainActivity, offers
 * back and delete: delete asks the view model to remove the image at the same URI, then navigates
 * up on success or shows an error snackbar and stays on failure. Both navigation paths check that
 * this screen is still the current destination before popping.
 */
package org.melvirio.virtualcare.valvaTra.triage.attachedImages

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import org.melvirio.android.ascn.onlinecare.R
import app.valvaTra.dismissLoadingDialog
import app.valvaTra.showLoadingDialog
import app.ui.binding.ImageOnlyBinding as FragmentImagePreviewBinding
import app.ui.binding.IconTextBinding as ImagePreviewToolbarLayoutBinding
import org.melvirio.virtualcare.mainactivity.MainActivity
import app.valvaTra.getRequestManager
import app.care.listeners.showErrorMessageSnackBar
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.triage.attachments.AttachedImageViewModel

class ImagePreviewFragment : Fragment() {

    private val viewModel: AttachedImageViewModel by viewModel()

    private val args: ImagePreviewFragmentArgs by navArgs()
    private lateinit var binding: FragmentImagePreviewBinding
    private lateinit var imagePreviewToolbar: ImagePreviewToolbarLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is built in a local and stored in the lateinit field only after the toolbar
        // is set up; the delete lambda reads the field only when a click happens, by which time it
        // is assigned.
        val b = FragmentImagePreviewBinding.inflate(inflater, container, false)
        b.lifecycleOwner = this
        imagePreviewToolbar = ImagePreviewToolbarLayoutBinding.inflate(LayoutInflater.from(context), null, false)

        imagePreviewToolbar.mLabelText.text = getString(R.string.imagePreview)

        imagePreviewToolbar.mLeftIcon.setOnClickListener {
            // Only navigate up while this screen is still the current destination
            val controller = findNavController()
            if (controller.currentDestination?.id == R.id.imagePreviewFragment) {
                controller.navigateUp()
            }
        }

        imagePreviewToolbar.mRightIcon.setOnClickListener {
            showLoadingDialog()

            // Observed with viewLifecycleOwner so the callback stops once the view is destroyed;
            // the dialog is dismissed for both outcomes before branching.
            viewModel.deleteImage(args.imageUri).observe(viewLifecycleOwner) { result ->
                dismissLoadingDialog()
                result.onFailure {
                    requireActivity().showErrorMessageSnackBar(binding.root, it)
                    // Leaves the lambda after reporting the error, so a failed delete keeps the
                    // user on the preview.
                    return@observe
                }
                // Same current-destination check as the back button, because the result may arrive
                // after navigation has already moved on.
                val controller = findNavController()
                if (controller.currentDestination?.id == R.id.imagePreviewFragment) {
                    controller.navigateUp()
                }
            }
        }

        val act = requireActivity() as MainActivity
        act.setupToolbar(View.GONE, imagePreviewToolbar.root)

        binding = b

        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paired with dismissLoadingDialog in both listener callbacks below, so the dialog closes
        // whether the load succeeds or fails.
        showLoadingDialog()

        getRequestManager(binding.imageView)
            .load(args.imageUri)
            .listener(object: RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    dismissLoadingDialog()
                    // Returning false lets Glide carry on with its normal failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    dismissLoadingDialog()
                    // Returning false lets Glide set the drawable on the image view itself; the
                    // listener only closes the dialog.
                    return false
                }
            }).dontAnimate().into(binding.imageView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
