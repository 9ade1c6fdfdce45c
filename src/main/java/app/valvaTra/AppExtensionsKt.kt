/*
 * Collects top-level helpers shared by the app's screens: a message dialog builder, toolbar setup
 * that hands inflated views to MainActivity or GuestActivity, a segmented stepper bar, Koin-backed
 * ViewModel lookup, timing helpers and small view and formatting utilities. Most functions stand
 * alone; getViewModel builds on getKoin and measureTimeWithResult, configureFor builds on
 * createStepperSegment, and Int.countDigits delegates to countDigits. The toolbar helpers cast the
 * receiver or its activity with as, so they throw ClassCastException unless called from the
 * matching activity type. The JvmName annotation fixes the Java class name of these functions as
 * AppExtensionsKt.
 */
@file:JvmName("AppExtensionsKt")

package app.valvaTra

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.analytics.AnalyticsTracker
import app.state.AppRequestManager
import app.state.DismissClickListener
import app.care.listeners.CancelVisitClickListener
import app.care.listeners.NavigateUpClickListener
import app.medicalconditions.SelectableCondition
import app.ui.binding.ImagePairBindingBase as PatientIntakeToolbarLayoutBinding
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlin.math.abs
import kotlin.math.log10
import kotlin.reflect.KClass
import org.melvirio.android.ascn.onlinecare.R
import org.melvirio.virtualcare.VirtualCareApp
import org.melvirio.virtualcare.guest.GuestActivity
import org.melvirio.virtualcare.mainactivity.MainActivity
import org.koin.androidx.viewmodel.ViewModelParameters
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import app.model.location.ProviderLocation

/**
 * Returns the Glide request manager for the given view
 * */
fun getRequestManager(view: View): AppRequestManager {
    return Glide.with(view) as AppRequestManager
}

/**
 * Helper function to create a simple message Dialog that shows the correct data depending on the sdk version
 * */

@SuppressLint("InflateParams")
fun createMessageDialog(
    context: Context,
    layoutInflater: LayoutInflater,
    message: String,
    htmlMessage: String? = null,
): AlertDialog.Builder {

    // The custom view always shows the plain message; when htmlMessage is given, the parsed HTML
    // is also set through setMessage on the same builder.
    val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
    // Inflating with a null parent is why InflateParams is suppressed; the dialog supplies the
    // container once setView attaches the view.
    val view = layoutInflater.inflate(R.layout.alert_dialog_message, null, false)
    val messageView = view.findViewById<TextView>(R.id.message)
    messageView.text = message

    if (htmlMessage != null) {
        // API 24 and up use the two-argument overload with FROM_HTML_MODE_LEGACY; older versions
        // only have the one-argument form.
        val finalMessage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlMessage, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(htmlMessage)
        }
        builder.setMessage(finalMessage)
    }
    builder.setView(view)
    // The OK button uses the shared DismissClickListener instance; the caller still has to create
    // and show the returned builder.
    builder.setPositiveButton(android.R.string.ok, DismissClickListener.INSTANCE)
    return builder
}


/**
 * Add core visit toolbar to the Main activity
 * */
fun Fragment.addValvaTraToolBar(title: String) {
    //Create toolbar view
    val layoutInflater = LayoutInflater.from(context)
    // Inflated without a parent and not attached, because MainActivity.setupToolbar places the
    // root view itself.
    val toolbarView =
        PatientIntakeToolbarLayoutBinding.inflate(layoutInflater,
            null,
            false)

    //Set title and image visibility
    toolbarView.caption.text = title
    // The first image is hidden only when the title equals the localized paymentSelection string,
    // so an empty title from the no-argument overload keeps it visible.
    toolbarView.firstImage.visibility =
        if (title != getString(R.string.paymentSelection)) View.VISIBLE
        else View.GONE

    //Set listeners
    toolbarView.firstImage.setOnClickListener(NavigateUpClickListener(this))
    // The second image cancels the visit through a listener bound to this fragment.
    toolbarView.secondImage.setOnClickListener(CancelVisitClickListener(this))

    //Update Main activity toolbar
    (requireActivity() as MainActivity).setupToolbar(View.GONE, toolbarView.root)
}

/**
 * Adds the core visit toolbar with an empty title
 * */
fun Fragment.addValvaTraToolBar() = addValvaTraToolBar("")

/**
 * Builds one rounded end cap of the stepper, the start shape for the first segment and the end
 * shape for the last, tinted by active state; width 0 with weight 1 makes it share the row equally
 * with the other segments.
 */
private fun createStepperSegment(layout: LinearLayout, isStart: Boolean, isActive: Boolean): View {
    // Determine the drawable resource to use based on the segment type
    val drawableResource = if (isStart) {
        ContextCompat.getDrawable(layout.context, R.drawable.visit_intake_stepper_start_rounded_corner)
    } else {
        ContextCompat.getDrawable(layout.context, R.drawable.visit_intake_stepper_end_rounded_corner)
    }
    if (isActive) {
        drawableResource?.setTint(ContextCompat.getColor(layout.context, R.color.ascensionViolet))
    } else {
        drawableResource?.setTint(ContextCompat.getColor(layout.context, R.color.pageDotColor))
    }
    return View(layout.context).apply {
        background = drawableResource
        layoutParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1f
        )
    }
}

/**
 * Rebuilds the whole row on each call, so repeated calls replace rather than stack views. Segments
 * with index below activeSegments are active; for totalSegments 4 and activeSegments 2, indices 0
 * and 1 are tinted ascensionViolet, 2 and 3 pageDotColor, and the row holds 7 children: four
 * segments with three spacers between them. A count of 0 leaves the row empty.
 */
fun LinearLayout.configureFor(totalSegments: Int, activeSegments: Int) {
    // Spacer weight measured against the segment weight of 1: with 4 segments the total weight is
    // 4 + 3 × 0.055 = 4.165, so each segment takes about 24% of the width.
    val space = 0.055f
    removeAllViews()
    for (index in 0 until totalSegments) {
        val isActive = index < activeSegments
        // Index 0 is checked before totalSegments - 1, so a single-segment row gets only the start
        // cap.
        val view = when (index) {
            0 -> createStepperSegment(this, true, isActive)
            totalSegments - 1 -> createStepperSegment(this, false, isActive)
            else -> {
                // Middle segments use a flat ColorDrawable, so only the two ends are rounded.
                val colorResId =
                    if (isActive) ContextCompat.getColor(context,
                        R.color.ascensionViolet) else ContextCompat.getColor(context,
                        R.color.pageDotColor)
                val drawable: Drawable = ColorDrawable(colorResId)
                View(context).apply {
                    background = drawable
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                }
            }
        }
        addView(view)
        // Add a soft line after each segment except the last one
        if (index < totalSegments - 1) {
            // A white spacer follows every segment but the last, which the index check above
            // enforces.
            val colorResId = ContextCompat.getColor(context, android.R.color.white)
            val drawable: Drawable = ColorDrawable(colorResId)
            val spaceView = View(context).apply {
                background = drawable
                layoutParams =
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, space)
            }
            addView(spaceView)
        }
    }
}

/**
 * Dismiss Loading dialog on MainActivity object
 * */
fun Fragment.dismissLoadingDialog() = (requireActivity() as? MainActivity)?.eventHelper?.dismiss()


/**
 * Get Activity level analytics manager by getting the application
 * */
fun Activity.getAnalyticsManager() = AnalyticsTracker(application as VirtualCareApp)

/**
 * Get Fragment level analytics manager by getting
 * activity and then application
 * */
fun Fragment.getAnalyticsManager() = AnalyticsTracker(requireActivity().application as VirtualCareApp)

/**
 * Koin Extension
 * */
fun ComponentCallbacks.getKoin(): Koin {
    // Inside the KoinComponent branch the member getKoin wins over this extension, so the
    // component's own Koin is used; otherwise the global context is used, and an unstarted Koin
    // raises IllegalStateException.
    return if (this is KoinComponent) getKoin() else GlobalContext.getOrNull()?.koin
                                                                ?: throw IllegalStateException(
                                                                    "KoinApplication has not been started")
}

fun <T : ViewModel> LifecycleOwner.getViewModel(
    clazz: KClass<T>,
    qualifier: Qualifier? = null,
    parameters: (() -> DefinitionParameters)? = null,
): T {
    // The cast works for fragments and activities, which implement ComponentCallbacks; another
    // LifecycleOwner throws here.
    val koin = (this as ComponentCallbacks).getKoin()
    val viewModelParameters = ViewModelParameters(clazz, this, qualifier, parameters = parameters)
    val owner = viewModelParameters.owner
    val from = viewModelParameters.from
    val viewModelStore: ViewModelStore
    // A from provider, when set, supplies the ViewModelStore; otherwise the owner must be a
    // FragmentActivity or Fragment or the call throws.
    if (from != null) {
        viewModelStore = from().viewModelStore
    } else {
        viewModelStore = when (owner) {
            is FragmentActivity -> owner.viewModelStore
            is Fragment -> owner.viewModelStore
            else -> throw IllegalStateException(
                "Can't getByClass ViewModel '${viewModelParameters.clazz}' on $owner" +
                        " - Is not a FragmentActivity nor a Fragment neither a valid ViewModelStoreOwner")
        }
    }
    // ViewModels are resolved from Koin's root scope, not a scope tied to the owner.
    val scope = koin.rootScope
    val viewModelProvider = ViewModelProvider(
        viewModelStore,
        object : ViewModelProvider.Factory {
            // The factory ignores modelClass and asks Koin for clazz with the qualifier and
            // parameters; ViewModelProvider only calls create when its store has no instance under
            // the key, so later calls return the cached one.
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                return scope.get(viewModelParameters.clazz,
                    viewModelParameters.qualifier,
                    viewModelParameters.parameters)
            }
        }
    )
    val javaClass = viewModelParameters.clazz.java

    // Both branches perform the same lookup; at DEBUG level it is wrapped in measureTimeWithResult
    // and the duration in milliseconds is logged.
    return if (KoinApplication.logger.isAt(Level.DEBUG)) {
        KoinApplication.logger.debug("!- ViewModelProvider getting instance")
        val (instance: T, duration: Double) = measureTimeWithResult {
            if (viewModelParameters.qualifier != null) {
                // The qualifier's string form becomes the store key, so differently qualified
                // instances of one class coexist in the same store.
                viewModelProvider[viewModelParameters.qualifier.toString(), javaClass]
            } else {
                viewModelProvider[javaClass]
            }
        }
        KoinApplication.logger.debug("!- ViewModelProvider got instance in $duration")
        instance
    } else {
        if (viewModelParameters.qualifier != null) {
            viewModelProvider[viewModelParameters.qualifier.toString(), javaClass]
        } else {
            viewModelProvider[javaClass]
        }
    }
}

/**
 * Reified shorthand passing T::class with no qualifier and no parameters.
 */
inline fun <reified T : ViewModel> LifecycleOwner.getViewModel(): T = getViewModel(T::class)

/**
 * Passing this as parent lets the layout root's params resolve against this group; with
 * attachToRoot true, LayoutInflater returns this group rather than the inflated child.
 */
fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

fun createModule(
    createdAtStart: Boolean = false,
    override: Boolean = false,
    moduleDeclaration: Module.() -> Unit,
): Module {
    // Builds the module with the two flags, then runs the declaration lambda on it to register
    // definitions.
    return Module(createdAtStart, override).apply(moduleDeclaration)
}

/**
 * Marks the definition as a ViewModel definition
 * */
fun BeanDefinition<*>.setIsViewModel() {
    // Records the marker in the definition's properties map under the key "isViewModel".
    properties["isViewModel"] = true
}

fun <T> SelectableCondition<T>.isSameItem(
    other: SelectableCondition<T>
): Boolean {
    // Only name and isCurrent are compared; any other fields of the two conditions are ignored.
    return this.name == other.name && this.isCurrent == other.isCurrent
}

//Returns the number of digits in an integer
fun countDigits(num: Int): Int {
    // Zero is handled apart because log10(0) is negative infinity. For 345, log10 gives about
    // 2.54, truncated to 2, plus 1 is 3; for -7, abs gives 7 and the result is 1. The Double
    // conversion before abs lets Int.MIN_VALUE yield 10 without integer overflow.
    return if (num == 0) 1 else {
        log10(abs(num.toDouble())).toInt() + 1
    }
}

//Returns the number of digits in this integer
@JvmName("countDigitsOf")
fun Int.countDigits(): Int = countDigits(this)

/**
 * measureTime is to give us time spent to execute a block of code
 * */
fun <R> measureTimeWithResult(code: () -> R): Pair<R, Double> {
    val start = System.nanoTime()
    val result = code()
    // The nanosecond difference divided by 1e6 gives milliseconds as a Double, e.g. 2,500,000 ns
    // becomes 2.5; if code throws, no pair is returned.
    val duration = (System.nanoTime() - start) / 1e6
    return Pair(result, duration)
}

/**
 * Returns time spend in execute a block of code
 * */
fun measureTime(code: () -> Unit): Double {
    val start = System.nanoTime()
    code()
    return (System.nanoTime() - start) / 1e6
}

/**
 * Sets the SearchView text to the Roboto font
 * */
fun SearchView.setCustomAppFont() {
    // When the SearchView has no search_src_text child, the ?. skips the assignment.
    findViewById<TextView>(R.id.search_src_text)?.typeface =
        ResourcesCompat.getFont(context, R.font.roboto)
}

/**
 * Sets the text color and start drawable of an AppCompatTextView.
 *
 * @param color  The color to set as the text color.
 * @param drawable The drawable to set as start drawable.
 */
fun AppCompatTextView.setTextColorAndDrawableStart(color: Int, drawable: Drawable?) {
    setTextColor(color)
    // Intrinsic bounds size the drawable from its own dimensions; the three nulls clear any top,
    // right or bottom drawable already set.
    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}

/**
 * Show Loading dialog on MainActivity object
 * */
fun Fragment.showLoadingDialog(
    isLoading: Boolean = false,
) = (requireActivity() as? MainActivity)?.eventHelper?.showLoading(isLoading)

@Suppress("DEPRECATION")
fun Activity.showMessage(message: String) {
    val connectivityManager =
        applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var isNetwork: Boolean? = null
    // From API 23 on, isConnected is always false and only isNetwork decides. Below 23, isNetwork
    // stays null and activeNetworkInfo decides.
    var isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        isNetwork = connectivityManager.activeNetwork != null
        false
    } else {
        connectivityManager.activeNetworkInfo?.isConnected == true
    }
    if (isConnected || isNetwork == true) {
        // Receivers that are not MainActivity show nothing, and without a network the message is
        // dropped for every activity.
        val mainActivity: MainActivity? = this as? MainActivity
        mainActivity?.let {
            Snackbar.make(it.binding.root, message, Snackbar.LENGTH_LONG).show()
        }
    }
}

/**
 * Suspends and resumes the caller with the exception from the default dispatcher
 * */
suspend fun reportException(exception: Exception) {
    // Always suspends: the continuation is resumed with the exception from a task on
    // Dispatchers.Default, so the exception is thrown at the call site after that hop and the
    // function never returns normally.
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            continuation.intercepted().resumeWithException(exception)
        })
        // Returning this marker tells the coroutine machinery that the result will arrive later
        // through the continuation.
        COROUTINE_SUSPENDED
    }
}

/**
 * Updates Main Activity toolbar
 * */
//TODO this is poor, we should remove cast to main activity or pass it in
fun Activity.updateCustomToolbarState(titleString: String, backArrowVisibility: Int, bottomNavigationVisibility: Int) {
    (this as MainActivity).findViewById<TextView>(R.id.toolbar_title).text = titleString
    // After the cast above, this is smart-cast to MainActivity, which is how binding below
    // resolves.
    findViewById<ImageView>(R.id.backArrow).visibility = backArrowVisibility
    binding.bottomNav.visibility = bottomNavigationVisibility
}

/**
 * Updates Main Activity toolbar
 * */
fun Activity.updateToolbarState(titleString: String, backArrowVisibility: Int = View.INVISIBLE, bottomNavigationVisibility: Int = View.VISIBLE) {
    (this as MainActivity).apply {
        val customView = toolbarBinding.toolbarTitle
        customView.text = titleString
        val bar = toolbarBinding.root
        // The toolbar root is handed to MainActivity before the logo visibility and bottom
        // navigation are set.
        setToolbarView(bar)
        // The backArrowVisibility value is applied to toolbarLogo.
        toolbarBinding.toolbarLogo.visibility = backArrowVisibility
        setBottomNavVisibility(bottomNavigationVisibility)
    }
}
/**
 * Updates Guest Activity toolbar
 * */
//TODO this is poor, we should remove cast to GuestActivity or pass it in
fun Activity.updateGuestToolbarState(titleString: String, backArrowVisibility: Int) {
    (this as GuestActivity).apply {
        val customView = plainToolbar.toolbarTitle
        customView.text = titleString
        val bar = plainToolbar.root
        // The container is cleared first, so only the plain toolbar remains in it after addView.
        binding.container.removeAllViews()
        binding.container.addView(bar)
        // Here too the backArrowVisibility value is applied to toolbarLogo.
        plainToolbar.toolbarLogo.visibility = backArrowVisibility
    }
}

val ProviderLocation.formattedAddress: String
    get() {
        // The second line appears only when address2 is set. With address1 "1 Main St", address2
        // "Apt 4", city "Springfield", state code "IL" and zip "62701" the result is "1 Main
        // St\nApt 4\nSpringfield, IL, 62701".
        val addressLine2 = if (address?.address2 != null) "\n${address?.address2}" else ""
        return "${this.address?.address1}$addressLine2\n${this.address?.city}, ${this.address?.state?.code}, ${this.address?.zipCode}"
    }

fun Fragment.getCardImageReference(type: String): Drawable {
    // The card type is matched against localized strings; any other value, including a different
    // casing, falls back to the grey payment icon.
    return when (type) {
        getString(R.string.type_visa) -> resources.getDrawable(R.drawable.ic_visa, null)
        getString(R.string.type_amex) -> resources.getDrawable(R.drawable.ic_amex, null)
        getString(R.string.type_mastercard) -> resources.getDrawable(R.drawable.ic_mastercard, null)
        getString(R.string.type_discover) -> resources.getDrawable(R.drawable.ic_discover, null)
        else -> resources.getDrawable(R.drawable.ic_payment_grey, null)
    }
}

fun Activity.hideKeyboard() {
    // Only acts when a view has focus; its window token identifies the window whose keyboard is
    // hidden, with flags 0.
    currentFocus?.let { focus ->
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputManager?.hideSoftInputFromWindow(focus.windowToken, 0)
    }
}
