// Stand-in for ML Kit text recognition (com.google.mlkit is not served, and no served package
// recognises text). No recogniser runs here: every image completes, through a real play-services
// Task, with a Text that holds no blocks, so the app's own path for a page it cannot read runs.
package com.google.mlkit.vision.text

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage

class Text(val textBlocks: List<TextBlock>) {
    class TextBlock(val text: String, val boundingBox: Rect?)
}

interface TextRecognizerOptionsInterface

class TextRecognizer internal constructor() {
    fun process(image: InputImage): Task<Text> = Tasks.forResult(Text(emptyList()))
}

object TextRecognition {
    @JvmStatic
    fun getClient(options: TextRecognizerOptionsInterface) = TextRecognizer()
}
