/*
 * Loads an image from a URL through Coil and draws it in Compose. Each call builds an ImageLoader
 * with GIF, animated-image and SVG decoders, then an ImageRequest keyed on the URL. Both go to
 * rememberAsyncImagePainter, and Compose's Image draws the resulting painter with the caller's
 * modifier and content scale. Under test, the loader's caches are turned off and images load at
 * their original size.
 */
package zendesk.ui.android.common.image

import android.os.Build
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.ComponentRegistry
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.repeatCount
import coil.size.Size
import zendesk.ui.android.compose.utils.EnvironmentUtil

@Composable
internal fun Image(
    url: String,
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
    crossfade: Boolean = true,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes error: Int? = null
) {
    val context = LocalContext.current
    // A new loader is built on every recomposition of this function.
    val imageLoader: ImageLoader =
        ImageLoader.Builder(context)
            .components(
                ComponentRegistry.Builder().apply {
                    // ImageDecoderDecoder needs API 28 or newer. On older devices, GifDecoder
                    // alone handles animated GIFs.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    }
                    add(GifDecoder.Factory())
                    add(SvgDecoder.Factory())
                }.build()
            )
            .apply {
                // Test runs skip the memory, disk and network caches, so each load starts fresh.
                if (EnvironmentUtil.isUnderTest()) {
                    memoryCachePolicy(CachePolicy.DISABLED)
                    diskCachePolicy(CachePolicy.DISABLED)
                    networkCachePolicy(CachePolicy.DISABLED)
                }
            }
            .build()

    val request = ImageRequest.Builder(context)
        .data(url)
        .crossfade(crossfade)
        .apply {
            if (EnvironmentUtil.isUnderTest()) {
                // Size.ORIGINAL loads the image at its full dimensions instead of waiting for a
                // layout-derived size.
                size(Size.ORIGINAL)
            }
            // When crossfade is false, the animation's repeat count is set to
            // Constants.DontAnimate (0), so it is not looped.
            if (!crossfade) {
                repeatCount(Constants.DontAnimate)
            }
            if (placeholder != null) {
                // Coil shows the placeholder drawable while the request loads.
                placeholder(placeholder)
            }
            if (error != null) {
                error(error)
            }
        }
        .diskCacheKey(url)
        .diskCachePolicy(CachePolicy.ENABLED)
        .build()

    Image(
        painter = rememberAsyncImagePainter(
            model = request,
            imageLoader = imageLoader
        ),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = scale
    )
}

@Preview
@Composable
@Suppress("MagicNumber")
private fun SmallImagePreview() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Shows a remote sample at 200dp, centred in the preview.
        Image(
            url = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRMrSKCU00zc6mm0j-T2Sgm6txurUiT1TMw85N1Rq2DUwc0x4Ln3jMurYwLiOmef1ECGvMw7GhAStqfp55hqI0663wsMHLD6lqR5bFj-w&s=10",
            contentDescription = "Small image preview",
            modifier = Modifier.size(200.dp)
        )
    }
}
