/* Stand-in for the photofilters library's native part (libNativeImageProcessor.so): the Kotlin
   stand-in filters do their work in Java graphics, so this library only has to load. */
int native_image_processor_stub(void) { return 0; }
