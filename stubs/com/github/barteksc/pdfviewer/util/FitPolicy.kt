// Stand-in for the PDF view library's FitPolicy (README: stubs/).
package com.github.barteksc.pdfviewer.util

enum class FitPolicy { WIDTH, HEIGHT, BOTH }
