/*
 * Shows a full-screen share dialog with a weather card, a QR code and the current city name, and
 * shares a screenshot of that card through WXManager. createView builds the QR bitmap, binds
 * shareData and the title, and wires three buttons to shareImage with share types 0, 1 and 2.
 * shareImage reports Loading to the activity-scoped ShareViewModel, then captures clShareLayout
 * with region and writes it to share.jpg through saveToFile. It passes the emitted path to
 * WXManager. onResume reports Success on the same logInfoInt2 channel.
 */
package app.share

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.R
import app.base.BaseDialogFragment
import app.base.core.di.component.holder.baseAppComponent
import app.city.CityRepository
import app.databinding.FragmentShareWeatherBinding
import app.result.Resource
import app.text.TextBinder
import app.util.saveBitmap
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory
import app.viewmodel.HostViewModel
import app.viewmodel.ShareViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.mc.cpyr.wxsdk.WXManager
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.util.Hashtable

/**
 * wrap becomes shareData, which createView binds to the layout; the no-argument constructor passes
 * a default TextBinder.
 */
class ShareWeatherFragment constructor(wrap: TextBinder) : BaseDialogFragment() {

    /**
     * Lazy, so requireActivity is only called after the fragment is attached.
     */
    private val activityViewModel: HostViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            NewInstanceFactory()
        ).get(HostViewModel::class.java)
    }

    /**
     * Scoped to the activity, so the Loading and Success states reach the same ShareViewModel
     * instance the activity holds.
     */
    private val shareViewModel: ShareViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        ).get(ShareViewModel::class.java)
    }

    lateinit var mBinding: FragmentShareWeatherBinding
    var shareData: TextBinder

    init {
        this.shareData = wrap
    }

    /** The constructor that the framework calls when it makes the dialog again (after a rotation). */
    constructor() : this(TextBinder())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate rather
        // than createView.
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen)
        // Clears the fullscreen flag on the activity window, not the dialog's window.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onResume() {
        super.onResume()
        shareViewModel.logInfoInt2.logInfo(Resource.Success(""))
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentShareWeatherBinding.inflate(inflater, container, false)

        //生成二维码
        val width: Int =
            (baseAppComponent.application().resources.displayMetrics.density * 69f + 0.5f).toInt()
        val height: Int =
            (baseAppComponent.application().resources.displayMetrics.density * 69f + 0.5f).toInt()
        var qrCodeBitmap: Bitmap? = null
        if (width >= 0 && height >= 0) {
            try {
                val hints = Hashtable<EncodeHintType, String>()
                hints[EncodeHintType.CHARACTER_SET] = "utf-8"
                hints[EncodeHintType.ERROR_CORRECTION] = ""
                // A zero margin drops the quiet zone, so the code fills the whole width by height
                // area.
                hints[EncodeHintType.MARGIN] = "0"
                val bitMatrix: BitMatrix = QRCodeWriter().encode(
                    "https://share.example/share/weather.html",
                    BarcodeFormat.QR_CODE,
                    width,
                    height,
                    hints
                )
                // Row-major layout, where pixel (x, y) sits at y * width + x; with width 207, (3,
                // 2) maps to 417.
                val pixels = IntArray(width * height)
                for (y in 0 until height) {
                    for (x in 0 until width) {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * width + x] = Color.BLACK
                        } else {
                            pixels[y * width + x] = Color.WHITE
                        }
                    }
                }
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
                qrCodeBitmap = bitmap
            } catch (e: WriterException) {
                e.printStackTrace()
            }
        }
        if (qrCodeBitmap != null) {
            //显示二维码
            mBinding.ivShareQrcode.setImageBitmap(qrCodeBitmap)
        }

        mBinding.btnShareFirst.setOnClickListener {
            shareImage(0)
        }
        mBinding.btnShareSecond.setOnClickListener {
            shareImage(1)
        }
        mBinding.btnShareThird.setOnClickListener {
            shareImage(2)
        }

        mBinding.setWrap(shareData)

        // The !! throws if currentCity has no value or no data, so a city must be loaded before
        // this view is built.
        var shartTitle: String = CityRepository.currentCity.value?.data!!.name
        if (shartTitle.isEmpty()) {
            shartTitle = ""
        }
        mBinding.setTitle(shartTitle)

        return mBinding.root
    }

    fun shareImage(shareFlagType: Int) {
        shareViewModel.logInfoInt2.logInfo(Resource.Loading(""))

        val mManager = WXManager(requireContext(), this)
        //截取分享区域，保存为图片后分享
        val bitmap = region(mBinding.clShareLayout)
        // The subscription is not kept, so the share only happens when saveBitmap emits the saved
        // path.
        saveToFile(bitmap).subscribe {
            mManager.shareImg(it, shareFlagType)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * RGB_565 drops alpha, so any transparent parts of the card come out opaque in the shared
     * image.
     */
    private fun region(canView: View): Bitmap {
        //生成bitmap
        val bitmap = Bitmap.createBitmap(
            canView.width,
            canView.height,
            Bitmap.Config.RGB_565
        )
        //利用bitmap生成画布
        val canvas = Canvas(bitmap)
        //把view中的内容绘制在画布上
        canView.draw(canvas)
        return bitmap
    }

    private fun saveToFile(bitmap: Bitmap): Observable<String> {
        // A fixed file name, so each share overwrites the previous image in the app's files
        // directory.
        val path = requireContext().filesDir.absolutePath + File.separator + "share.jpg"
        return saveBitmap(bitmap, path)
    }
}
