package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import l.b_2;

import r.x_2;

/**
 * Each public method runs the parsers in list order and returns the first answer any parser gives,
 * so earlier parsers take priority.
 */
public abstract class a_2
{

	// Orientation read from a rewindable file descriptor; the rewinder is reset after each parser.
	public static int a(final List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final b_2 byteArrayPool)	throws IOException {
		return c(parsers, new f_2() {
			public int a(ImageHeaderParser imageHeaderParser) throws IOException {
				InputStream inputStream = null;
				try {
					// The rewinder's a() supplies the descriptor here and is called again in the
					// finally block, so every parser starts from the same state even when an
					// earlier one throws.
					inputStream = new x_2(new FileInputStream(parcelFileDescriptorRewinder.a().getFileDescriptor()), byteArrayPool);
					return imageHeaderParser.b(inputStream, byteArrayPool);
				}
				finally {
					// If the FileInputStream constructor throws, inputStream stays null and there
					// is nothing to close.
					if (inputStream != null) {
						try {
							inputStream.close();
						}
						catch (IOException ioe) {
						}
					}
					parcelFileDescriptorRewinder.a();
				}
			}
		});
	}

	// Orientation read from a stream, which is marked and reset after each parser.
	public static int b(final List<ImageHeaderParser> parsers, final InputStream is, final b_2 byteArrayPool) throws IOException {
		if (is == null) {
			return -1;
		}
		InputStream inputStream;
		if (!is.markSupported()) {
			inputStream = new x_2(is, byteArrayPool);
		} else {
			inputStream = is;
		}
		// 0x500000 is 5,242,880 bytes (5 MiB). If a parser reads past that limit, reset() may
		// throw IOException and no later parser runs.
		inputStream.mark(0x500000);
		final InputStream markedInputStream = inputStream;
		return c(parsers, new f_2() {
			public int a(ImageHeaderParser imageHeaderParser) throws IOException {
				try {
					return imageHeaderParser.b(markedInputStream, byteArrayPool);
				}
				finally {
					// Resetting in finally lets the next parser start at the mark even after this
					// one throws. An exception from reset() replaces the parser's result.
					markedInputStream.reset();
				}
			}
		});
	}

	// Returns the first orientation that is not -1, or -1 if no parser knows it.
	private static int c(List<ImageHeaderParser> list, f_2 orientationParser) throws IOException {
		ImageHeaderParser imageHeaderParser;
		int n;
		// The size is read once, so the list must not change during the loop. An empty list
		// returns -1.
		for (int i = list.size(), j = 0; j < i; j++) {
			imageHeaderParser = list.get(j);
			n = orientationParser.a(imageHeaderParser);
			if (n != -1) {
				return n;
			}
		}
		return -1;
	}

	// Image type read from a rewindable file descriptor; the rewinder is reset after each parser.
	public static ImageType d(final List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final b_2 byteArrayPool) throws IOException {
		return g(list, new g_2() {
			public ImageType a(ImageHeaderParser imageHeaderParser)
				throws IOException {
				InputStream inputStream = null;
				try {
					inputStream = new x_2(new FileInputStream(parcelFileDescriptorRewinder.a().getFileDescriptor()), byteArrayPool);
					return imageHeaderParser.c(inputStream);
				}
				finally {
					if (inputStream != null) {
						try {
							inputStream.close();
						}
						catch (IOException ioe) {
						}
					}
					parcelFileDescriptorRewinder.a();
				}
			}
		});
	}

	// Image type read from a stream, which is marked and reset after each parser.
	public static ImageType e(final List<ImageHeaderParser> parsers, final InputStream is, final b_2 byteArrayPool) throws IOException {
		if (is == null) {
			return ImageType.UNKNOWN;
		}
		InputStream inputStream;
		if (!is.markSupported()) {
			inputStream = new x_2(is, byteArrayPool);
		} else {
			inputStream = is;
		}
		inputStream.mark(0x500000);
		final InputStream markedInputStream = inputStream;
		return g(parsers, new g_2() {
			public ImageType a(ImageHeaderParser imageHeaderParser)	throws IOException {
				try {
					return imageHeaderParser.c(markedInputStream);
				}
				finally {
					markedInputStream.reset();
				}
			}
		});
	}

	// Image type read from a byte buffer.
	public static ImageType f(List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
		if (byteBuffer == null) {
			return ImageType.UNKNOWN;
		}
		return g(list, new g_2() {
			public ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
				return imageHeaderParser.a(byteBuffer);
			}
		});
	}

	// Returns the first type that is not UNKNOWN, or UNKNOWN if no parser knows it.
	private static ImageType g(List<ImageHeaderParser> list, g_2 imageTypeParser) throws IOException {
		ImageHeaderParser imageHeaderParser;
		ImageType parse;
		for (int i = list.size(), j = 0; j < i; j++) {
			imageHeaderParser = list.get(j);
			parse = imageTypeParser.a(imageHeaderParser);
			if (parse != ImageType.UNKNOWN) {
				return parse;
			}
		}
		return ImageType.UNKNOWN;
	}

	private interface g_2
	{
		ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
	}

	private interface f_2
	{
		int a(ImageHeaderParser imageHeaderParser) throws IOException;
	}
}
