package com.microsoft.clarity.q;

public abstract class a_2 {

   // Reads four bytes starting at offset as a big-endian unsigned int
   public static int a(byte[] bytes, int offset) {
      // Masking with 255 stops a negative byte from sign-extending, so -1 adds 0xFF, not all ones.
      // It needs offset + 3 < bytes.length, or the array read throws.
      int value = (bytes[offset] & 255) << 24;
      value = ((bytes[offset + 1] & 255) << 16) + value;
      value = ((bytes[offset + 2] & 255) << 8) + value;
      return (bytes[offset + 3] & 255) + value;
   }
}
