package my.com.galridex.customer.fragments

import java.io.File

/**
 * Maps a file to its bare name, without the directory path.
 */
object ImageFileNameTransform : (File) -> CharSequence {
	override fun invoke(file: File): CharSequence {
		return file.name
	}
}
