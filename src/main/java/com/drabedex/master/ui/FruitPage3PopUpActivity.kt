package com.drabedex.master.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drabedex.master.R
import com.drabedex.master.databinding.FruitPage3PopUpBinding
import unnamed.StringDecoder

class FruitPage3PopUpActivity : AppCompatActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FruitPage3PopUpBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private fun showImageDialog(uri: String?) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.taste_image_pop_up_layout)

        val imageView = dialog.findViewById<ImageView>(R.id.enlarged_image)

        Glide.with(imageView)
            .load(uri)
            .apply(RequestOptions())
            .into(imageView)

        dialog.show()
    }

    fun onBackButtonClick(view: View) {
        onBackPressed() // 调用 onBackPressed 方法
    }

    override fun onBackPressed() {
        finish() // 结束当前 Activity
        overridePendingTransition(R.anim.left_in_activity, R.anim.left_out_activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle: Bundle = intent.extras!!
        val description: String? = bundle.getString(StringDecoder.decode("3q6kPJ0zxj1ZN7vFi0sPsw=="))
        val title: String? = bundle.getString(StringDecoder.decode("+tbQy0xGhqhrUubAVWZZiQ=="))
        val imageView = binding.image
        binding.desc.text = description
        binding.title.text = title

        val image: String? = bundle.getString(StringDecoder.decode("6jhOjUQG2BU="))
        Glide.with(imageView)
            .load(image)
            .apply(RequestOptions())
            .into(imageView)
        imageView.setOnClickListener {
            showImageDialog(image)
        }
    }
}
