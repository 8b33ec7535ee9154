package unnamed

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop

typealias ImageLoader = Glide
typealias ImageTransform = CenterCrop
